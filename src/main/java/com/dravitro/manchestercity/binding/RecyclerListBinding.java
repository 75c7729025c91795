package com.dravitro.manchestercity.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a layout whose root is a recycler view. Provides a typed
 * handle to the recycler view so fragments can configure adapters or layout
 * managers.
 */
public final class RecyclerListBinding implements ViewBinding {

    private final RecyclerView rootView;

    public final RecyclerView recyclerView;

    private RecyclerListBinding(RecyclerView rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static RecyclerListBinding bind(View rootView) {
        // A null root is rejected up front because there are no child ids to report.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is the recycler itself, so both fields hold the same object; a
        // non-RecyclerView root fails the cast.
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new RecyclerListBinding(recyclerView, recyclerView);
    }
}
