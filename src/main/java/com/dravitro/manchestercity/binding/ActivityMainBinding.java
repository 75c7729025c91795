/*
 * Wraps an inflated activity_main layout. inflate builds the view tree and hands it to bind, which
 * looks up the banner layout, the included content_main layout and the toolbar, and keeps them in
 * public final fields. bind throws a NullPointerException naming the first required view it fails
 * to find. The nested content is bound through MainContentBinding.bind, so that class's checks run
 * inside this one. Instances come only from bind, since the constructor is private.
 */
package com.dravitro.manchestercity.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dravitro.manchestercity.R;

/**
 * View binding for res/layout/activity_main.xml. Provides access to the
 * toolbar, the top banner layout, and the nested content included via the
 * {@code content_main} id.
 */
public final class ActivityMainBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the same view bind was given, cast to LinearLayout.
     */
    private final LinearLayout rootView;

    public final LinearLayout bannerLayoutTop;

    public final MainContentBinding contentMain;

    public final Toolbar toolbar;

    private ActivityMainBinding(
            LinearLayout rootView,
            LinearLayout bannerLayoutTop,
            MainContentBinding contentMain,
            Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.bannerLayoutTop = bannerLayoutTop;
        this.contentMain = contentMain;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so addView below does the attaching; with
        // attachToParent true and a null parent, addView throws.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it still names the view that was missing.
        int id;

        missingId: {
            id = R.id.banner_layout_top;
            LinearLayout bannerLayoutTop = (LinearLayout) rootView.findViewById(id);
            if (bannerLayoutTop == null) {
                break missingId;
            }

            id = R.id.content_main;
            View contentMointer = rootView.findViewById(id);
            if (contentMointer == null) {
                break missingId;
            }
            // MainContentBinding.bind runs its own lookups on the included view and can throw for
            // an id inside it before toolbar is checked.
            MainContentBinding contentMain = MainContentBinding.bind(contentMointer);

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new ActivityMainBinding((LinearLayout) rootView, bannerLayoutTop, contentMain, toolbar);
        }
        // getResourceName turns the int id into a readable name; a missing toolbar gives "Missing
        // required view with ID: <package>:id/toolbar".
        String message = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }
}
