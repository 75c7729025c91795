// Stand-in for android-youtube-player 10.x YouTubePlayer (minified `d.f.a.i.a.e_2`; not served).
package d.f.a.i.a;

public interface e_2 {
    /** loadVideo(videoId, startSeconds) */
    void e(String videoId, float startSeconds);
}
