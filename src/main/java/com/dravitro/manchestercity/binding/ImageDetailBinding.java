/*
 * Binds the image detail layout: the main and bottom ImageViews, three RelativeLayouts used as
 * save, share and wallpaper controls, two swipe ImageViews, a progress bar and three TextViews.
 * bind resolves the eleven ids one after another under the given root. It stops at the first id
 * that findViewById cannot find and throws a NullPointerException carrying that id's resource
 * name. When every view is present, it casts the root to ConstraintLayout and passes everything to
 * the private constructor, so the public fields are set once and are never null.
 */
package com.dravitro.manchestercity.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mrtyvz.archedimageprogress.ArchedImageProgressBar;
import com.dravitro.manchestercity.R;

/**
 * View binding for the image detail layout. It shows an image preview,
 * text labels and action buttons for saving, sharing, or setting the
 * wallpaper.
 */
public final class ImageDetailBinding implements ViewBinding {

    /**
     * The same object as the view passed to bind; getRoot exposes it.
     */
    private final ConstraintLayout rootView;

    public final ImageView image;

    public final ImageView imageBottom;

    /**
     * The save, share and wallpaper controls are RelativeLayouts, not buttons, so views with these
     * ids must be RelativeLayouts or the casts in bind fail.
     */
    public final RelativeLayout imageSave;

    public final RelativeLayout imageShare;

    public final ImageView swipeLeft;

    public final ImageView swipeRight;

    public final RelativeLayout imageWallpaper;

    public final ArchedImageProgressBar progressBar;

    public final TextView captionText;

    public final TextView subtitleText;

    public final TextView footerText;

    private ImageDetailBinding(
            ConstraintLayout rootView,
            ImageView image,
            ImageView imageBottom,
            RelativeLayout imageSave,
            RelativeLayout imageShare,
            ImageView swipeLeft,
            ImageView swipeRight,
            RelativeLayout imageWallpaper,
            ArchedImageProgressBar progressBar,
            TextView captionText,
            TextView subtitleText,
            TextView footerText
    ) {
        this.rootView = rootView;
        this.image = image;
        this.imageBottom = imageBottom;
        this.imageSave = imageSave;
        this.imageShare = imageShare;
        this.swipeLeft = swipeLeft;
        this.swipeRight = swipeRight;
        this.imageWallpaper = imageWallpaper;
        this.progressBar = progressBar;
        this.captionText = captionText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ImageDetailBinding bind(View rootView) {
        // Holds the id of the lookup in progress; the break exits with it unchanged, so the error
        // names the failing view rather than the last one found.
        int id;

        missingId: {
            // Lookups run in the order of the constructor parameters; if both image and textView4
            // were missing, only image would be reported.
            id = R.id.image;
            ImageView image = (ImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_bottom;
            ImageView imageBottom = (ImageView) rootView.findViewById(id);
            if (imageBottom == null) {
                break missingId;
            }

            id = R.id.image_save;
            RelativeLayout imageSave = (RelativeLayout) rootView.findViewById(id);
            if (imageSave == null) {
                break missingId;
            }

            id = R.id.image_share;
            RelativeLayout imageShare = (RelativeLayout) rootView.findViewById(id);
            if (imageShare == null) {
                break missingId;
            }

            id = R.id.image_swipe_left;
            ImageView swipeLeft = (ImageView) rootView.findViewById(id);
            if (swipeLeft == null) {
                break missingId;
            }

            id = R.id.image_swipe_right;
            ImageView swipeRight = (ImageView) rootView.findViewById(id);
            if (swipeRight == null) {
                break missingId;
            }

            id = R.id.image_wallpaper;
            RelativeLayout imageWallpaper = (RelativeLayout) rootView.findViewById(id);
            if (imageWallpaper == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ArchedImageProgressBar progressBar = (ArchedImageProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // textView2, textView3 and textView4 are stored as captionText, subtitleText and
            // footerText in that order; swapping these ids would swap the fields.
            id = R.id.textView2;
            TextView captionText = (TextView) rootView.findViewById(id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView subtitleText = (TextView) rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView footerText = (TextView) rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }

            // All eleven checks have passed here; a root that is not a ConstraintLayout still
            // throws ClassCastException.
            return new ImageDetailBinding(
                    (ConstraintLayout) rootView,
                    image,
                    imageBottom,
                    imageSave,
                    imageShare,
                    swipeLeft,
                    swipeRight,
                    imageWallpaper,
                    progressBar,
                    captionText,
                    subtitleText,
                    footerText
            );
        }
        // getResourceName needs rootView's Resources to turn the int id into a name such as
        // <package>:id/image_swipe_left.
        String message = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }
}
