// Stand-in for android-youtube-player 10.x PlayerConstants.PlayerError (minified `d.f.a.i.a.c_2`; not served).
package d.f.a.i.a;

public enum c_2 {
    INVALID_PARAMETER_IN_REQUEST
}
