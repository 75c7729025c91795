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

import d.f.a.i.a.c_2;
import d.f.a.i.a.d_2;
import d.f.a.i.a.e_2;
import d.f.a.i.a.g.a;

public class YouTubePlayerView extends FrameLayout implements LifecycleEventObserver {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<a> listeners = new ArrayList<>();
    private final PlayerUiController uiController = new PlayerUiController();
    private final TextView videoLabel;
    private final e_2 player = this::loadVideo;
    private boolean ready;
    private boolean released;
    private d_2 state;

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

    /** addYouTubePlayerListener: a listener added after the player is ready hears onReady at once (posted). */
    public boolean j(final a listener) {
        if (released || listeners.contains(listener)) {
            return false;
        }
        listeners.add(listener);
        if (ready) {
            mainHandler.post(() -> listener.i(player));
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ready || released) {
            return;
        }
        ready = true;
        final List<a> current = new ArrayList<>(listeners);
        mainHandler.post(() -> {
            for (a listener : current) {
                listener.i(player);
            }
        });
    }

    private void loadVideo(String videoId, float startSeconds) {
        if (released) {
            return;
        }
        videoLabel.setText(videoId);
        if (videoId == null || videoId.trim().isEmpty()) {
            reportError(c_2.INVALID_PARAMETER_IN_REQUEST);
        } else {
            reportState(d_2.PLAYING);
        }
    }

    /** Reports a state change to the listeners on the main looper. */
    public void reportState(final d_2 newState) {
        state = newState;
        final List<a> current = new ArrayList<>(listeners);
        mainHandler.post(() -> {
            for (a listener : current) {
                listener.h(player, newState);
            }
        });
    }

    /** Reports an error to the listeners on the main looper. */
    public void reportError(final c_2 error) {
        final List<a> current = new ArrayList<>(listeners);
        mainHandler.post(() -> {
            for (a listener : current) {
                listener.s(player, error);
            }
        });
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP && state == d_2.PLAYING) {
            reportState(d_2.PAUSED);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            released = true;
            listeners.clear();
        }
    }
}
