/*
 * Click listener that runs the given block, unless less than 500 ms have passed since the last
 * click it accepted.
 */
package com.dravitro.manchestercity.util;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;

/**
 * Used to prevent double-tap on the widget.
 */
public final class DebouncedClickListener implements View.OnClickListener {
    private long lastClickTime;
    private final kotlin.jvm.functions.Function0<Unit> block;

    public DebouncedClickListener(kotlin.jvm.functions.Function0<Unit> block) {
        super();
        this.block = block;
    }

    @Override
    public void onClick(View view) {
        // elapsedRealtime keeps counting during sleep and ignores changes to the wall clock.
        // lastClickTime starts at 0, so the first click passes once the device has been up 500 ms.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;

        lastClickTime = SystemClock.elapsedRealtime();
        block.invoke();
    }
}
