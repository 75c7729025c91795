/*
 * Robolectric unit tests of small library pieces: the menu adapter's binding of text, icon and
 * click, the time formatter, and the debounced click listener under a shadowed clock.
 */
package com.dravitro.manchestercity

import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.dravitro.manchestercity.util.ViewExtensionsKt
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import player.state.mapping.TimeFormatter
import ui.menu.adapter.MenuAdapter
import ui.menu.model.MenuItem
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LibraryPiecesTest {
    private val ctx = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun menuAdapterBindsTextIconAndClick() {
        var clicked = 0
        val adapter = MenuAdapter(ctx, listOf(MenuItem("Quality", R.drawable.icon, View.OnClickListener { clicked++ }),
            MenuItem("Speed", null, null)))
        assertEquals(2, adapter.itemCount)
        val holder = adapter.onCreateViewHolder(FrameLayout(ctx), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("Quality", holder.titleView.text.toString())
        // compoundDrawables[0] is the left drawable. It is set only when the item has an icon.
        assertNotNull(holder.titleView.compoundDrawables[0])
        holder.rootView.performClick()
        assertEquals(1, clicked)
        val plain = adapter.onCreateViewHolder(FrameLayout(ctx), 0)
        adapter.onBindViewHolder(plain, 1)
        assertEquals("Speed", plain.titleView.text.toString())
        assertNull(plain.titleView.compoundDrawables[0])
        assertFalse(plain.rootView.hasOnClickListeners())
    }

    @Test
    fun formatTimeTruncatesAndKeepsMinutesUnwrapped() {
        // 165.7 s is truncated to 165 s, which is 2:45. 3725 s is 62 min 5 s, with minutes never
        // folded into hours.
        assertEquals("2:45", TimeFormatter.formatTime(165.7f))
        assertEquals("62:05", TimeFormatter.formatTime(3725f))
    }

    @Test
    fun debouncedClickDropsTapsWithin500msOfLastAcceptedOne() {
        var runs = 0
        val view = View(ctx)
        ViewExtensionsKt.setDebouncedClickListener(view) { runs++ }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        view.performClick()
        assertEquals(1, runs)
        // Gaps after the last accepted tap: 300 ms is dropped, 550 ms is accepted, 499 ms is
        // dropped, and exactly 500 ms is accepted. So the window excludes its 500 ms edge.
        for ((step, expected) in listOf(300L to 1, 250L to 2, 499L to 2, 1L to 3)) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(step))
            view.performClick()
            assertEquals("after ${SystemClock.elapsedRealtime()}", expected, runs)
        }
    }
}
