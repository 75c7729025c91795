/*
 * Robolectric test of MainActivity's chrome on detail screens and of its exit prompt. With ads on,
 * the top banner, bottom native ad and toolbar are hidden on the video and wallpaper detail
 * screens and shown elsewhere. Back on the home screen opens a dialog whose negative button keeps
 * the activity and whose positive button finishes it.
 */
package com.dravitro.manchestercity

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.dravitro.manchestercity.activity.MainActivity
import com.dravitro.manchestercity.data.video.Video
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Test
    fun detailScreensHideAdsAndToolbarAndBackOnHomeAsksToExit() {
        Servers.start()
        MyApp.setAdsEnabled(true)
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Servers.idle(200)
        val nav = (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController
        val toolbar = a.findViewById<Toolbar>(R.id.toolbar)
        val chrome = listOf(R.id.banner_layout_top, R.id.bottom_small_native, R.id.toolbar).map { a.findViewById<View>(it) }
        // shown asserts one visibility for all three views at once.
        fun shown(v: Int) = chrome.forEach { assertEquals(v, it.visibility) }
        shown(View.VISIBLE)

        nav.navigate(R.id.videoDetailFragment, bundleOf("video" to Video("vid1", "Goal")))
        Servers.idle(200)
        shown(View.GONE)
        assertEquals("Video", toolbar.title)
        // Back from the video detail leads straight to home, where the chrome must be visible
        // again.
        a.onBackPressed()
        Servers.idle(200)
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        shown(View.VISIBLE)
        nav.navigate(R.id.wallpaperDetailFragment, bundleOf("position" to 0, "curUrlList" to arrayListOf("http://127.0.0.1:1/w.jpg")))
        Servers.idle(200)
        shown(View.GONE)
        nav.navigate(R.id.otherAppsFragment)
        Servers.idle(200)
        shown(View.VISIBLE)
        assertEquals("Other apps", toolbar.title)

        // Not inclusive, so home stays on the stack as the current destination for the exit
        // prompt.
        nav.popBackStack(R.id.homeFragment, false)
        Servers.idle(100)
        // The first prompt is dismissed with the negative button, and only the second, answered
        // with the positive button, may finish the activity.
        a.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        Servers.idle(100)
        assertFalse(a.isFinishing)
        a.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Servers.idle(100)
        assertTrue(a.isFinishing)
    }
}
