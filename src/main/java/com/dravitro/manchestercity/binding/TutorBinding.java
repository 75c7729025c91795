/*
 * Inflates activity_tutor and binds its next Button, tutor image, native ad LinearLayout and tutor
 * text to public final fields. inflate builds the tree, adds it to a parent if asked, and then
 * calls bind. bind looks up the four ids in order and throws a NullPointerException naming the
 * first one missing. It then casts the root to ConstraintLayout.
 */
package com.dravitro.manchestercity.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravitro.manchestercity.R;

/**
 * View binding for res/layout/activity_tutor.xml. Exposes the tutor image,
 * tutor text, the next button, and the native ad container.
 */
public final class TutorBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final Button nextButton;

    public final ImageView tutorImage;

    public final LinearLayout nativeLayout;

    public final TextView tutorText;

    private TutorBinding(
            ConstraintLayout rootView,
            Button nextButton,
            ImageView tutorImage,
            LinearLayout nativeLayout,
            TextView tutorText
    ) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.tutorImage = tutorImage;
        this.nativeLayout = nativeLayout;
        this.tutorText = tutorText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TutorBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static TutorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching so that addView can do it;
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_tutor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TutorBinding bind(View rootView) {
        // Holds the id being looked up so the message names the view that was not found, e.g.
        // id/layout_native when the ad container is missing.
        int id;

        missingId: {
            id = R.id.btn_next;
            Button nextButton = (Button) rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.image_tutor;
            ImageView tutorImage = (ImageView) rootView.findViewById(id);
            if (tutorImage == null) {
                break missingId;
            }

            id = R.id.layout_native;
            LinearLayout nativeLayout = (LinearLayout) rootView.findViewById(id);
            if (nativeLayout == null) {
                break missingId;
            }

            id = R.id.text_tutor;
            TextView tutorText = (TextView) rootView.findViewById(id);
            if (tutorText == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; a root that is not a ConstraintLayout
            // throws ClassCastException.
            return new TutorBinding((ConstraintLayout) rootView, nextButton, tutorImage, nativeLayout, tutorText);
        }
        String message = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }
}
