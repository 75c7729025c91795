/*
 * Binds the main content layout. bind checks for the bottom native ad LinearLayout and then the
 * nav host FragmentContainerView, throwing a NullPointerException that names whichever is missing
 * first. The root itself is exposed twice, through getRoot and as contentContainer.
 * ActivityMainBinding calls bind on the included content_main view, so a failure here surfaces
 * while the activity layout is being bound.
 */
package com.dravitro.manchestercity.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dravitro.manchestercity.R;

/**
 * View binding for the main content layout. Exposes the bottom native ad
 * container and the nav host fragment used to switch between application
 * sections.
 */
public final class MainContentBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final LinearLayout bottomSmallNative;

    public final FragmentContainerView navHostFragment;

    /**
     * Refers to the same ConstraintLayout as rootView, not to a child view.
     */
    public final ConstraintLayout contentContainer;

    private MainContentBinding(
            ConstraintLayout rootView,
            LinearLayout bottomSmallNative,
            FragmentContainerView navHostFragment,
            ConstraintLayout contentContainer
    ) {
        this.rootView = rootView;
        this.bottomSmallNative = bottomSmallNative;
        this.navHostFragment = navHostFragment;
        this.contentContainer = contentContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MainContentBinding bind(View rootView) {
        int id;

        missingId: {
            id = R.id.bottom_small_native;
            LinearLayout bottomSmallNative = (LinearLayout) rootView.findViewById(id);
            if (bottomSmallNative == null) {
                break missingId;
            }

            id = R.id.nav_host_fragment_content_main;
            FragmentContainerView navHostFragment = (FragmentContainerView) rootView.findViewById(id);
            if (navHostFragment == null) {
                break missingId;
            }

            // The root needs no lookup, so it is cast directly and passed as both rootView and
            // contentContainer; a root of another type throws ClassCastException.
            ConstraintLayout contentContainer = (ConstraintLayout) rootView;
            return new MainContentBinding(contentContainer, bottomSmallNative, navHostFragment, contentContainer);
        }
        // Reached only after a break, with id set to bottom_small_native or
        // nav_host_fragment_content_main.
        String message = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }
}
