/*
 * Gives typed access to the rate dialog's three child views. inflate always inflates the layout
 * detached from parent, adds the root itself only when asked, and then hands it to bind. Both
 * entry points therefore end in the same lookup. bind finds each view by id and fails on the first
 * one that is absent.
 */
package lib.rate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.willy.ratingbar.BaseRatingBar;

import lib.rate.R;
import rate.dialog.RateDialogLayoutId;

/**
 * View binding of the rate_dialog layout (RateDialogLayoutId.layout): a close button, the rating
 * bar and the rate button.
 */
public final class RateDialogBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView closeButton;

    public final BaseRatingBar ratingBar;

    public final Button rateButton;

    private RateDialogBinding(
            ConstraintLayout rootView,
            ImageView closeButton,
            BaseRatingBar ratingBar,
            Button rateButton
    ) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.ratingBar = ratingBar;
        this.rateButton = rateButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent must not be null when attachToParent is true, since addView is called on it directly.
     * With false, a null parent is passed through to the inflater.
     */
    public static RateDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(RateDialogLayoutId.layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RateDialogBinding bind(View rootView) {
        int id;

        // The labelled block sends every failed lookup to one error path. id always holds the last
        // id tried, so the message names the view that was missing. For example, when close_button
        // is found but the bar is not, id is still rating_bar and the message names rating_bar.
        missingId: {
            id = R.id.close_button;
            ImageView closeButton = (ImageView) rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.rating_bar;
            BaseRatingBar ratingBar = (BaseRatingBar) rootView.findViewById(id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.rate_button;
            Button rateButton = (Button) rootView.findViewById(id);
            if (rateButton == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout. A different root type throws
            // ClassCastException here, not the NullPointerException below.
            return new RateDialogBinding((ConstraintLayout) rootView, closeButton, ratingBar, rateButton);
        }
        String message = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }
}
