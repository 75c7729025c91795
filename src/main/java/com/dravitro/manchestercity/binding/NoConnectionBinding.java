/*
 * Binds a list layout with a no-connection TextView, an ArchedImageProgressBar and a RecyclerView
 * to public final fields. bind resolves the three ids under the given root in that order and
 * throws a NullPointerException naming the first one it cannot find. A root that is not a
 * RelativeLayout throws ClassCastException instead.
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
 * View binding for a list screen holding a recycler view, a progress bar
 * and a no-connection message.
 */
public final class NoConnectionBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final TextView noConnectionText;

    public final ArchedImageProgressBar progressBar;

    public final RecyclerView recyclerView;

    private NoConnectionBinding(
            RelativeLayout rootView,
            TextView noConnectionText,
            ArchedImageProgressBar progressBar,
            RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.noConnectionText = noConnectionText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static NoConnectionBinding bind(View rootView) {
        // Keeps the id being resolved so the message after the block names the missing view, e.g.
        // id/recycler_view when only the list is absent.
        int id;

        missingId: {
            id = R.id.no_connection;
            TextView noConnectionText = (TextView) rootView.findViewById(id);
            if (noConnectionText == null) {
                break missingId;
            }

            // The progress bar is checked after the no-connection text, so if both are missing
            // only no_connection is reported.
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

            // All three views were found, so none of the fields is null.
            return new NoConnectionBinding((RelativeLayout) rootView, noConnectionText, progressBar, recyclerView);
        }
        String message = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }
}
