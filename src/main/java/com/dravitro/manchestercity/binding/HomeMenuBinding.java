/*
 * Binds the menu layout's six navigation ImageViews, an icon image and a title TextView to public
 * final fields. bind checks the eight ids in a fixed order and stops at the first one findViewById
 * cannot find, throwing a NullPointerException that names it. Otherwise it casts the root to
 * ConstraintLayout and passes all views to the private constructor, so each field is set once.
 */
package com.dravitro.manchestercity.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravitro.manchestercity.R;

/**
 * View binding for the menu screen. Exposes buttons for gifs, other apps,
 * ringtones, stickers, videos and wallpapers, plus an image and a title.
 */
public final class HomeMenuBinding implements ViewBinding {

    /**
     * The same view object that bind received; getRoot returns it.
     */
    private final ConstraintLayout rootView;

    public final ImageView gifsButton;

    public final ImageView otherAppsButton;

    public final ImageView ringtoneButton;

    public final ImageView stickersButton;

    public final ImageView videoButton;

    public final ImageView wallpaperButton;

    public final ImageView iconImage;

    public final TextView titleText;

    private HomeMenuBinding(
            ConstraintLayout rootView,
            ImageView gifsButton,
            ImageView otherAppsButton,
            ImageView ringtoneButton,
            ImageView stickersButton,
            ImageView videoButton,
            ImageView wallpaperButton,
            ImageView iconImage,
            TextView titleText
    ) {
        this.rootView = rootView;
        this.gifsButton = gifsButton;
        this.otherAppsButton = otherAppsButton;
        this.ringtoneButton = ringtoneButton;
        this.stickersButton = stickersButton;
        this.videoButton = videoButton;
        this.wallpaperButton = wallpaperButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HomeMenuBinding bind(View rootView) {
        // Tracks the id of the current lookup; the break leaves it pointing at the missing view,
        // which is why each id is assigned before its findViewById.
        int id;

        missingId: {
            id = R.id.btn_gifs;
            // findViewById searches rootView and all its descendants, so the button may sit
            // anywhere under the root; a view with this id but the wrong class raises
            // ClassCastException rather than the missing-view error.
            ImageView gifsButton = (ImageView) rootView.findViewById(id);
            if (gifsButton == null) {
                break missingId;
            }

            id = R.id.btn_other_apps;
            ImageView otherAppsButton = (ImageView) rootView.findViewById(id);
            if (otherAppsButton == null) {
                break missingId;
            }

            id = R.id.btn_ringtone;
            ImageView ringtoneButton = (ImageView) rootView.findViewById(id);
            if (ringtoneButton == null) {
                break missingId;
            }

            id = R.id.btn_stickers;
            ImageView stickersButton = (ImageView) rootView.findViewById(id);
            if (stickersButton == null) {
                break missingId;
            }

            id = R.id.btn_video;
            ImageView videoButton = (ImageView) rootView.findViewById(id);
            if (videoButton == null) {
                break missingId;
            }

            id = R.id.btn_wallpaper;
            ImageView wallpaperButton = (ImageView) rootView.findViewById(id);
            if (wallpaperButton == null) {
                break missingId;
            }

            // The layout ids imageView2 and textView are stored in the fields iconImage and
            // titleText.
            id = R.id.imageView2;
            ImageView iconImage = (ImageView) rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView titleText = (TextView) rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // Only reached when all eight lookups succeeded, so no field of the binding is null.
            return new HomeMenuBinding(
                    (ConstraintLayout) rootView,
                    gifsButton,
                    otherAppsButton,
                    ringtoneButton,
                    stickersButton,
                    videoButton,
                    wallpaperButton,
                    iconImage,
                    titleText
            );
        }
        // Example: if btn_ringtone is absent, id equals R.id.btn_ringtone at the break and the
        // message ends with id/btn_ringtone.
        String message = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }
}
