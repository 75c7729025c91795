// Stand-in for android-youtube-player 10.x PlayerConstants (not served): the player states and errors the app meets.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public final class PlayerConstants {
    private PlayerConstants() {
    }

    public enum PlayerState {
        PLAYING,
        PAUSED,
        ENDED
    }

    public enum PlayerError {
        INVALID_PARAMETER_IN_REQUEST
    }
}
