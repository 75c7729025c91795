/*
 * Binds a layout that holds a recycler list, an ArchedImageProgressBar and a no-connection text
 * under a RelativeLayout root. bind finds the three children in the order no_connection,
 * progress_bar, recycler_view. It stops at the first one that is absent and throws with that id's
 * resource name; otherwise it builds the instance with the root cast to RelativeLayout.
 */
package com.dravitro.manchestercity.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mrtyvz.archedimageprogress.ArchedImageProgressBar;
import com.dravitro.manchestercity.R;

public final class RecyclerStateBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView noConnectionText;

    @NonNull
    public final ArchedImageProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerStateBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView noConnectionText,
            @NonNull ArchedImageProgressBar progressBar,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.noConnectionText = noConnectionText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerStateBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block stands in for nested ifs: any null lookup breaks out with id still set
        // to the missing view and skips the constructor call.
        missingId: {
            id = R.id.no_connection;
            TextView noConnectionText = rootView.findViewById(id);
            if (noConnectionText == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ArchedImageProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root itself is not looked up, so a root of another type shows up here as
            // ClassCastException rather than as the missing-view error.
            return new RecyclerStateBinding((RelativeLayout) rootView, noConnectionText, progressBar,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
