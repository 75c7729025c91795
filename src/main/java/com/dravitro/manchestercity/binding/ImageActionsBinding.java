/*
 * Binds an action layout with five TextView buttons for download, share and setting a sound as
 * alarm, notification or ringtone, plus a preview ImageView and an ArchedImageProgressBar. bind
 * looks up the seven views under the given root in a fixed order and throws a NullPointerException
 * naming the first missing id. Otherwise it wraps them, with the root cast to ConstraintLayout.
 * The binding only holds references and attaches no listeners.
 */
package com.dravitro.manchestercity.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mrtyvz.archedimageprogress.ArchedImageProgressBar;
import com.dravitro.manchestercity.R;

/**
 * View binding for the action layout with download, share and
 * set-as ringtone, notification or alarm buttons, plus a preview image
 * and a progress bar.
 */
public final class ImageActionsBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the view bind was called with.
     */
    private final ConstraintLayout rootView;

    /**
     * The buttons are typed as TextView, so any TextView-derived widget with these ids passes the
     * cast.
     */
    public final TextView downloadButton;

    public final TextView setAsAlarmButton;

    public final TextView setAsNotificationButton;

    public final TextView setAsRingtoneButton;

    public final TextView shareButton;

    public final ImageView previewImage;

    public final ArchedImageProgressBar progressBar;

    private ImageActionsBinding(
            ConstraintLayout rootView,
            TextView downloadButton,
            TextView setAsAlarmButton,
            TextView setAsNotificationButton,
            TextView setAsRingtoneButton,
            TextView shareButton,
            ImageView previewImage,
            ArchedImageProgressBar progressBar
    ) {
        this.rootView = rootView;
        this.downloadButton = downloadButton;
        this.setAsAlarmButton = setAsAlarmButton;
        this.setAsNotificationButton = setAsNotificationButton;
        this.setAsRingtoneButton = setAsRingtoneButton;
        this.shareButton = shareButton;
        this.previewImage = previewImage;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ImageActionsBinding bind(View rootView) {
        // Set before every lookup so that the exception after the labeled block names the id that
        // failed.
        int id;

        missingId: {
            id = R.id.btn_download;
            TextView downloadButton = (TextView) rootView.findViewById(id);
            if (downloadButton == null) {
                break missingId;
            }

            id = R.id.btn_set_as_alarm;
            TextView setAsAlarmButton = (TextView) rootView.findViewById(id);
            if (setAsAlarmButton == null) {
                break missingId;
            }

            id = R.id.btn_set_as_notification;
            TextView setAsNotificationButton = (TextView) rootView.findViewById(id);
            if (setAsNotificationButton == null) {
                break missingId;
            }

            id = R.id.btn_set_as_ringtone;
            TextView setAsRingtoneButton = (TextView) rootView.findViewById(id);
            if (setAsRingtoneButton == null) {
                break missingId;
            }

            id = R.id.btn_share;
            TextView shareButton = (TextView) rootView.findViewById(id);
            if (shareButton == null) {
                break missingId;
            }

            // imageView2 is searched for only under this root, so the same id name in other
            // layouts does not interfere.
            id = R.id.imageView2;
            ImageView previewImage = (ImageView) rootView.findViewById(id);
            if (previewImage == null) {
                break missingId;
            }

            // findViewById returns a single view, so if several descendants carry progress_bar,
            // only one of them ends up in this field.
            id = R.id.progress_bar;
            ArchedImageProgressBar progressBar = (ArchedImageProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only when all seven views were found, so every public field is non-null.
            return new ImageActionsBinding(
                    (ConstraintLayout) rootView,
                    downloadButton,
                    setAsAlarmButton,
                    setAsNotificationButton,
                    setAsRingtoneButton,
                    shareButton,
                    previewImage,
                    progressBar
            );
        }
        // For a missing share button the message reads "Missing required view with ID:
        // <package>:id/btn_share".
        String message = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }
}
