// Stand-in for android-youtube-player 10.x YouTubePlayer (not served).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public interface YouTubePlayer {
    void loadVideo(String videoId, float startSeconds);
}
