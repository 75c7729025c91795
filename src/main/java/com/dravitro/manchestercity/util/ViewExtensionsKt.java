package com.dravitro.manchestercity.util;

import android.view.View;

import kotlin.Unit;

/**
 * Sets a click listener on the view that ignores rapid repeated clicks.
 */
public final class ViewExtensionsKt {
    /**
     * Replaces any click listener already set on the view.
     */
    public static final void setDebouncedClickListener(View view, kotlin.jvm.functions.Function0<Unit> block) {
        view.setOnClickListener(new DebouncedClickListener(block));
    }
}
