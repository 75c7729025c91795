/*
 * Holds typed references to the views of a GIF list layout: the attribution layout, the progress
 * bar and the RecyclerView with id rv_gif. bind looks them up under the given root in that order
 * and throws a NullPointerException naming the first one missing. There are no inflate methods, so
 * callers bind a view tree they inflated themselves.
 */
package com.dravitro.manchestercity.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mrtyvz.archedimageprogress.ArchedImageProgressBar;
import com.dravitro.manchestercity.R;

/**
 * View binding for the GIF list layout. Provides access to the
 * RecyclerView displaying GIFs, the progress indicator, and the
 * "powered by" attribution layout.
 */
public final class GifListBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final RelativeLayout imageGifPowered;

    public final ArchedImageProgressBar progressBar;

    public final RecyclerView gifRecycler;

    private GifListBinding(
            RelativeLayout rootView,
            RelativeLayout imageGifPowered,
            ArchedImageProgressBar progressBar,
            RecyclerView gifRecycler
    ) {
        this.rootView = rootView;
        this.imageGifPowered = imageGifPowered;
        this.progressBar = progressBar;
        this.gifRecycler = gifRecycler;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static GifListBinding bind(View rootView) {
        // Assigned before each lookup so the error after the labeled block reports the right id;
        // with both progress_bar and rv_gif missing, only progress_bar is named.
        int id;

        missingId: {
            id = R.id.image_gif_powered;
            RelativeLayout imageGifPowered = (RelativeLayout) rootView.findViewById(id);
            if (imageGifPowered == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ArchedImageProgressBar progressBar = (ArchedImageProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rv_gif;
            RecyclerView gifRecycler = (RecyclerView) rootView.findViewById(id);
            if (gifRecycler == null) {
                break missingId;
            }

            // All three views were found at this point; the root must itself be a RelativeLayout
            // or this cast throws.
            return new GifListBinding((RelativeLayout) rootView, imageGifPowered, progressBar, gifRecycler);
        }
        String message = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }
}
