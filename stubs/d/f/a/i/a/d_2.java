// Stand-in for android-youtube-player 10.x PlayerConstants.PlayerState (minified `d.f.a.i.a.d_2`; not served).
package d.f.a.i.a;

public enum d_2 {
    PLAYING,
    PAUSED,
    ENDED
}
