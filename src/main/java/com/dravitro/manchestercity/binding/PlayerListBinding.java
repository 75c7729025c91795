/*
 * Binds a list layout that includes a player layout: a no-connection TextView, the included player
 * view wrapped by MusicPlayerBinding, a progress bar and a RecyclerView. bind checks the ids in
 * that order and throws a NullPointerException naming the first missing one. The player view is
 * handed to MusicPlayerBinding.bind as soon as it is found, before progress_bar and recycler_view
 * are checked.
 */
package com.dravitro.manchestercity.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mrtyvz.archedimageprogress.ArchedImageProgressBar;
import com.dravitro.manchestercity.R;

/**
 * View binding for a list screen that displays a recycler view alongside
 * the included player layout.
 */
public final class PlayerListBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final TextView noConnectionText;

    /**
     * A nested binding for the player_layout view rather than the raw view.
     */
    public final MusicPlayerBinding playerLayout;

    public final ArchedImageProgressBar progressBar;

    public final RecyclerView recyclerView;

    private PlayerListBinding(
            RelativeLayout rootView,
            TextView noConnectionText,
            MusicPlayerBinding playerLayout,
            ArchedImageProgressBar progressBar,
            RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.noConnectionText = noConnectionText;
        this.playerLayout = playerLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PlayerListBinding bind(View rootView) {
        // Holds the id being looked up, so the break leaves it naming the view that was not found.
        int id;

        missingId: {
            id = R.id.no_connection;
            TextView noConnectionText = (TextView) rootView.findViewById(id);
            if (noConnectionText == null) {
                break missingId;
            }

            id = R.id.player_layout;
            // Fetched as a plain View because only MusicPlayerBinding.bind needs it, and that call
            // does its own typing.
            View playerLayoutView = rootView.findViewById(id);
            if (playerLayoutView == null) {
                break missingId;
            }
            MusicPlayerBinding playerLayout = MusicPlayerBinding.bind(playerLayoutView);

            id = R.id.progress_bar;
            ArchedImageProgressBar progressBar = (ArchedImageProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; all four fields are non-null here.
            return new PlayerListBinding((RelativeLayout) rootView, noConnectionText, playerLayout, progressBar, recyclerView);
        }
        // id still holds the failing lookup, e.g. <package>:id/player_layout if the included
        // layout is absent.
        String message = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }
}
