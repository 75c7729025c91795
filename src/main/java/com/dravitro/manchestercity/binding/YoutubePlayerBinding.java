/*
 * Binds a layout whose ConstraintLayout root holds a single YouTubePlayerView. bind looks up
 * youtube_player_view and throws NullPointerException naming that id if it is absent; otherwise it
 * casts the root and builds the binding, and getRoot hands that root back.
 */
package com.dravitro.manchestercity.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.dravitro.manchestercity.R;

public final class YoutubePlayerBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final YouTubePlayerView youtubePlayerView;

    private YoutubePlayerBinding(@NonNull ConstraintLayout rootView,
            @NonNull YouTubePlayerView youtubePlayerView) {
        this.rootView = rootView;
        this.youtubePlayerView = youtubePlayerView;
    }

    @NonNull
    public static YoutubePlayerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.youtube_player_view;
            YouTubePlayerView youtubePlayerView = rootView.findViewById(id);
            if (youtubePlayerView == null) {
                break missingId;
            }

            return new YoutubePlayerBinding((ConstraintLayout) rootView, youtubePlayerView);
        }
        // Reached only through the break, so id is always R.id.youtube_player_view here; the view
        // passed to bind supplies the Resources used to look up the name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
