// Stand-in for android-youtube-player 10.x YouTubePlayerView (not served): a plain view that reports ready once
// attached, shows the id of the video it is asked to load, and follows its lifecycle (pause on stop, release on
// destroy). There is no real playback, so reportState/reportError let a test drive the listeners.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.PlayerUiController;

import java.util.ArrayList;
import java.util.List;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public class YouTubePlayerView extends FrameLayout implements LifecycleEventObserver {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AbstractYouTubePlayerListener> listeners = new ArrayList<>();
    private final PlayerUiController uiController = new PlayerUiController();
    private final TextView videoLabel;
    private final YouTubePlayer player = this::loadVideo;
    private boolean ready;
    private boolean released;
    private PlayerState state;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoLabel = new TextView(context);
        videoLabel.setGravity(Gravity.CENTER);
        videoLabel.setTextColor(Color.WHITE);
        addView(videoLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public PlayerUiController getPlayerUiController() {
        return uiController;
    }

    /** A listener added after the player is ready hears onReady at once (posted). */
    public boolean addYouTubePlayerListener(final AbstractYouTubePlayerListener listener) {
        if (released || listeners.contains(listener)) {
            return false;
        }
        listeners.add(listener);
        if (ready) {
            mainHandler.post(() -> listener.onReady(player));
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Ready is reported on first attach, not after a real player page loads as in the library.
        if (ready || released) {
            return;
        }
        ready = true;
        final List<AbstractYouTubePlayerListener> current = new ArrayList<>(listeners);
        mainHandler.post(() -> {
            for (AbstractYouTubePlayerListener listener : current) {
                listener.onReady(player);
            }
        });
    }

    /**
     * No video plays: the id is shown as text and PLAYING is reported at once, or
     * INVALID_PARAMETER_IN_REQUEST for a blank id; the real view loads the video in a WebView and
     * reports states as playback changes.
     */
    private void loadVideo(String videoId, float startSeconds) {
        if (released) {
            return;
        }
        videoLabel.setText(videoId);
        if (videoId == null || videoId.trim().isEmpty()) {
            reportError(PlayerError.INVALID_PARAMETER_IN_REQUEST);
        } else {
            reportState(PlayerState.PLAYING);
        }
    }

    /** Reports a state change to the listeners on the main looper. */
    public void reportState(final PlayerState newState) {
        state = newState;
        final List<AbstractYouTubePlayerListener> current = new ArrayList<>(listeners);
        mainHandler.post(() -> {
            for (AbstractYouTubePlayerListener listener : current) {
                listener.onStateChange(player, newState);
            }
        });
    }

    /** Reports an error to the listeners on the main looper. */
    public void reportError(final PlayerError error) {
        final List<AbstractYouTubePlayerListener> current = new ArrayList<>(listeners);
        mainHandler.post(() -> {
            for (AbstractYouTubePlayerListener listener : current) {
                listener.onError(player, error);
            }
        });
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // ON_STOP only reports PAUSED to the listeners; the real view pauses playback.
        if (event == Lifecycle.Event.ON_STOP && state == PlayerState.PLAYING) {
            reportState(PlayerState.PAUSED);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            released = true;
            listeners.clear();
        }
    }
}
