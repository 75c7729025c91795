// Stand-in for android-youtube-player 10.x AbstractYouTubePlayerListener (minified `d.f.a.i.a.g.a`; not served).
package d.f.a.i.a.g;

import d.f.a.i.a.c_2;
import d.f.a.i.a.d_2;
import d.f.a.i.a.e_2;

public abstract class a {
    /** onReady */
    public void i(e_2 youTubePlayer) {
    }

    /** onStateChange */
    public void h(e_2 youTubePlayer, d_2 state) {
    }

    /** onError */
    public void s(e_2 youTubePlayer, c_2 error) {
    }
}
