/*
 * Robolectric tests of the interstitial and rewarded ad loaders on a started MainActivity, with
 * ads on and an interstitial frequency of 2. atOnce reports whether a show call ran its callback
 * immediately or only after the idle step. The tests use that to tell whether an ad stood in the
 * way. loaded builds a fresh loader and runs one load that succeeds or fails on request.
 */
package com.dravitro.manchestercity

import com.dravitro.manchestercity.activity.MainActivity
import com.dravitro.manchestercity.ads.InterstitialAdLoader
import com.dravitro.manchestercity.ads.RewardedAdLoader
import com.google.android.gms.ads.AdRequest
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdLoadersTest {
    private lateinit var a: MainActivity

    @Before
    fun setUp() {
        Servers.start()
        MyApp.setAdsEnabled(true)
        MyApp.setIntersFrequency(2)
        a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Servers.idle(200)
    }

    /** True when the callback ran at once (no ad shown), false when it ran once the ad was dismissed. */
    private fun atOnce(show: (() -> Unit) -> Unit): Boolean {
        var done = false
        show { done = true }
        val now = done
        Servers.idle(100)
        assertTrue(done)
        return now
    }

    private fun gate(l: InterstitialAdLoader, ads: Boolean = true) = atOnce { l.showInterstitial(ads, it) }

    private fun loaded(fail: Boolean = false) = InterstitialAdLoader(a, "id").also {
        // Set before loadInterstitial so that this load fails and the loader ends up with no ad.
        AdRequest.failNextLoad = fail
        it.loadInterstitial()
        Servers.idle(100)
    }

    @Test
    fun interstitialShowsOnEveryNthCall() {
        val l = a.intersAd
        // With frequency 2 the first call shows the preloaded ad and the second runs at once. The
        // ads=false call also runs at once, and the call after it shows an ad again.
        assertFalse(gate(l))
        assertTrue(gate(l))
        assertTrue(gate(l, ads = false))
        assertFalse(gate(l))
        // A null frequency still shows the ad, while a frequency of 0 runs the callback at once.
        assertFalse(atOnce { l.showInterstitial(null as Int?, it) })
        assertTrue(atOnce { l.showInterstitial(0, it) })

        // A loader that was never loaded runs the callback at once. After one load, the next call
        // shows an ad.
        val empty = InterstitialAdLoader(a, "id")
        assertTrue(gate(empty))
        empty.loadInterstitial()
        Servers.idle(100)
        assertFalse(gate(empty))

        // After a failed load the first two calls run at once and the third shows an ad.
        val failed = loaded(fail = true)
        assertTrue(gate(failed))
        assertTrue(gate(failed))
        assertFalse(gate(failed))

        val twice = loaded()
        var done = 0
        // Three quick calls on one loaded ad run only one callback at once. The other two run only
        // after the idle step.
        repeat(3) { twice.showInterstitial(true) { done++ } }
        assertEquals(1, done)
        Servers.idle(100)
        assertEquals(3, done)
        assertFalse(gate(twice))
    }

    @Test
    fun rewardedReportsEarnedOrNot() {
        val got = mutableListOf<Boolean>()
        // One rewarded show reports twice, true then false, and only after the idle step. An
        // unloaded loader, or one whose load failed, reports false at once. After the idle step, a
        // second show on the failed loader reports true then false.
        a.rewardedAd.showRewarded { got += it }
        assertTrue(got.isEmpty())
        Servers.idle(100)
        assertEquals(listOf(true, false), got)

        got.clear()
        RewardedAdLoader(a, "id").showRewarded { got += it }
        assertEquals(listOf(false), got)

        got.clear()
        val r = RewardedAdLoader(a, "id")
        AdRequest.failNextLoad = true
        r.loadRewarded()
        Servers.idle(100)
        r.showRewarded { got += it }
        assertEquals(listOf(false), got)
        Servers.idle(100)
        got.clear()
        r.showRewarded { got += it }
        Servers.idle(100)
        assertEquals(listOf(true, false), got)
    }
}
