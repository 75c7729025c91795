/*
 * Robolectric tests of the rate dialog from lib.rate, shown by RateHelper as a fragment tagged
 * "RATE_TAG". rateRules walks through the outcomes. With no stars, the dialog stays open. The
 * close button dismisses it without marking the app as rated. Three stars shows a toast and marks
 * it rated without opening a store. Four stars opens the market page. The other tests check that
 * an open dialog survives activity recreation, and that incrementCounter shows the dialog on every
 * fourth count unless the app is already rated.
 */
package com.dravitro.manchestercity

import android.content.Intent
import android.view.ViewGroup
import com.dravitro.manchestercity.activity.MainActivity
import lib.rate.RateHelper
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import rate.dialog.RateDialogFragment
import rate.dialog.RatePrefManager

@RunWith(RobolectricTestRunner::class)
class RateDialogTest {
    private lateinit var c: ActivityController<MainActivity>
    private lateinit var a: MainActivity

    /**
     * Runs before each test, so every test gets a fresh server and activity.
     */
    @Before fun start() { Servers.start(); c = Robolectric.buildActivity(MainActivity::class.java).setup(); a = c.get() }

    /**
     * Null while no dialog with that tag is attached.
     */
    private fun dialog() = a.supportFragmentManager.findFragmentByTag("RATE_TAG") as RateDialogFragment?

    private fun open(): RateDialogFragment { RateHelper(a).showRateDialog(); Servers.idle(50); return dialog()!! }

    /**
     * A star count n clicks the rating bar's child at index n − 1, so 3 stars clicks child 2. With
     * 0 stars, no star is clicked and only the rate button is pressed.
     */
    private fun rate(stars: Int) = open().requireView().run {
        if (stars > 0) (findViewById<ViewGroup>(lib.rate.R.id.rating_bar)).getChildAt(stars - 1).performClick()
        findViewById<android.view.View>(lib.rate.R.id.rate_button).performClick()
        Servers.idle(50)
    }

    @Test
    fun rateRules() {
        val prefs = RatePrefManager(a)
        // Rating without stars neither closes the dialog nor marks the app as rated.
        rate(0)
        assertNotNull(dialog())
        assertFalse(prefs.isAlreadyRated)
        dialog()!!.requireView().findViewById<android.view.View>(lib.rate.R.id.close_button).performClick()
        Servers.idle(50)
        assertNull(dialog())
        assertFalse(prefs.isAlreadyRated)
        // Closing must not open any activity.
        assertNull(shadowOf(a).nextStartedActivity)
        rate(3)
        assertNull(dialog())
        assertEquals(a.getString(R.string.rate_low_rating), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(a).nextStartedActivity)
        assertTrue(prefs.isAlreadyRated)
        // Clears the flag so the four-star case starts from the same unrated state as before.
        prefs.isAlreadyRated = false
        rate(4)
        assertNull(dialog())
        val store = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The market URI is built from the running app's package name.
        assertEquals("market://details?id=${a.packageName}", store.dataString)
        assertTrue(prefs.isAlreadyRated)
    }

    @Test
    fun shownDialogComesBackAfterRecreation() {
        open()
        // After recreation the dialog must be found in the new activity's fragment manager, and
        // its close button must still work.
        c.recreate()
        a = c.get()
        Servers.idle(50)
        dialog()!!.requireView().findViewById<android.view.View>(lib.rate.R.id.close_button).performClick()
        Servers.idle(50)
        assertNull(dialog())
    }

    @Test
    fun showRateIfDueOnEveryFourthCountUnlessRated() {
        val prefs = RatePrefManager(a)
        // The count starts at 1. Two increments reach 2 and 3 without a dialog, and the third
        // reaches 4 and shows it.
        assertEquals(1, prefs.curRateCount)
        repeat(2) { RateHelper(a).incrementCounter(4); Servers.idle(50); assertNull(dialog()) }
        RateHelper(a).incrementCounter(4)
        Servers.idle(50)
        dialog()!!.dismiss()
        Servers.idle(50)
        prefs.isAlreadyRated = true
        // Once the app is marked rated, four more increments raise the count from 4 to 8 without
        // showing the dialog.
        repeat(4) { RateHelper(a).incrementCounter(4); Servers.idle(50) }
        assertNull(dialog())
        assertEquals(8, prefs.curRateCount)
    }
}
