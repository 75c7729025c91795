package com.dravitro.manchestercity.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Turns horizontal flings on a view into onSwipeLeft / onSwipeRight calls. A fling counts when it
 * moves more sideways than up or down, by at least SWIPE_DISTANCE pixels and SWIPE_VELOCITY
 * pixels per second.
 */
abstract class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    /**
     * One detector per listener; every touch event passes through it, and its result is what
     * onTouch returns.
     */
    private val gestureDetector = GestureDetector(context, SwipeGestureListener())

    open fun onSwipeLeft() {}

    open fun onSwipeRight() {}

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    private inner class SwipeGestureListener : GestureDetector.SimpleOnGestureListener() {

        // The gesture must be claimed on the first touch, or the detector never reports the fling.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            // The start event can be null, and then no distance can be measured, so the fling is
            // not consumed.
            val start = e1 ?: return false
            val dx = e2.x - start.x
            val dy = e2.y - start.y
            // Rejects flings that are mostly vertical, that move under 100 px sideways, or that go
            // under 100 px/s sideways. For example, dx = -150, dy = 40 and velocityX = -300 count
            // as a left swipe.
            if (abs(dx) <= abs(dy) || abs(dx) < SWIPE_DISTANCE || abs(velocityX) < SWIPE_VELOCITY) {
                return false
            }
            // A finger moving towards the left gives a negative distance.
            if (dx < 0) onSwipeLeft() else onSwipeRight()
            return true
        }
    }

    private companion object {
        const val SWIPE_DISTANCE = 100
        const val SWIPE_VELOCITY = 100
    }
}
