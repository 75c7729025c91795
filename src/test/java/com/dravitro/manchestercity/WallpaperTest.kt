/*
 * Robolectric tests of the wallpaper list and detail screens, run against five image URLs served
 * on the current port. start either opens the list from the home button or goes straight to the
 * detail screen with a position and the URL list. shown reads, through Glide, which URL the detail
 * image last requested. The tests check list loading and the tap into the detail screen. They also
 * check that cached rows stay visible when the server is down and that stepping stops at both
 * ends. The last two cover setting a lock-screen wallpaper and downloading only through the ad
 * dialog.
 */
package com.dravitro.manchestercity

import android.app.AlertDialog
import android.app.DownloadManager
import android.app.WallpaperManager
import android.content.DialogInterface
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.SingleRequest
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.dravitro.manchestercity.activity.MainActivity
import com.dravitro.manchestercity.util.Status
import com.dravitro.manchestercity.viewmodel.ImageViewModel
import com.google.android.gms.ads.AdRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WallpaperTest {
    private lateinit var act: MainActivity
    /**
     * Rebuilt by each start, because the URLs include that run's port.
     */
    private var urls = arrayListOf<String>()
    /**
     * These getters look up the views and fragments again on every use, because navigation
     * replaces them.
     */
    private val host get() = act.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
    private val nav: NavController get() = host.navController
    /**
     * The nav host's primary fragment is the screen currently shown.
     */
    private val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!
    private val rv get() = act.findViewById<RecyclerView>(R.id.recycler_view)

    private fun start(detailAt: Int? = null) {
        val port = Servers.start()
        // Builds wall-1.png to wall-5.png, so index 3 is wall-4.png.
        urls = (1..5).mapTo(ArrayList()) { "http://127.0.0.1:$port/files/wall-$it.png" }
        act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The detail screen needs both arguments: the index to show and the full list to step
        // through.
        if (detailAt != null) nav.navigate(R.id.wallpaperDetailFragment, Bundle().apply {
            putInt("position", detailAt); putStringArrayList("curUrlList", urls)
        }) else act.findViewById<View>(R.id.btn_wallpaper).performClick()
        Servers.idle(1_000)
        // Only the list path waits, for all five rows.
        until { detailAt != null || rv.adapter!!.itemCount == 5 }
    }

    private fun until(done: () -> Boolean) { repeat(300) { if (done()) return; Servers.idle(100) } }

    /**
     * Reads the private model field of the Glide request attached to the image view, which is the
     * URL that view last asked Glide to load.
     */
    private fun shown(): Any? = SingleRequest::class.java.getDeclaredField("model")
        .apply { isAccessible = true }.get(DrawableImageViewTarget(act.findViewById<ImageView>(R.id.image)).request)

    private fun click(id: Int) { act.findViewById<View>(id).performClick(); Servers.idle(500) }

    /**
     * Sends down, move and up events 20 ms apart, starting at x = 300 and moving by dx/2 and then
     * dx. A positive dx is a swipe to the right.
     */
    private fun swipe(dx: Float) {
        val v = act.findViewById<View>(R.id.image)
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dx / 2, MotionEvent.ACTION_UP to dx).forEachIndexed { i, (a, x) ->
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, a, 300f + x, 400f, 0))
        }
        Servers.idle(500)
    }

    @Test
    fun listFromServerAndTapOpensDetail() {
        start()
        assertEquals(5, rv.adapter!!.itemCount)
        assertEquals(View.GONE, act.findViewById<View>(R.id.progress_bar).visibility)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        Servers.idle(1_000)
        assertEquals(R.id.wallpaperDetailFragment, nav.currentDestination!!.id)
        // The tapped position and the whole URL list are passed as navigation arguments.
        assertEquals(1, screen.requireArguments().getInt("position"))
        assertEquals(urls, screen.requireArguments().getStringArrayList("curUrlList"))
        assertEquals(urls[1], shown())
    }

    @Test
    fun serverDownKeepsCachedRowsWithError() {
        start()
        // The first load has already cached the rows. The list is then reopened with the server
        // stopped.
        StandInServer.stop()
        try {
            nav.popBackStack()
            Servers.idle(500)
            click(R.id.btn_wallpaper)
            val vm = ViewModelProvider(screen)[ImageViewModel::class.java]
            // The result must be ERROR while still carrying the five cached URLs, with the rows
            // shown and the spinner hidden.
            until { vm.wallpapers.value?.status == Status.ERROR }
            val res = vm.wallpapers.value!!
            assertEquals(Status.ERROR, res.status)
            assertEquals(urls, res.data!!.map { it.imageUrl })
            assertEquals(5, rv.adapter!!.itemCount)
            assertEquals(View.GONE, act.findViewById<View>(R.id.progress_bar).visibility)
        } finally {
            // Restarts the server on the same port, whatever the outcome, so later tests can reach
            // it.
            Servers.start()
        }
    }

    @Test
    fun detailStepsNeverPastEitherEnd() {
        // Starts at index 0. The left button and a right swipe both go back one step, so both
        // leave index 0 unchanged. The right button moves to index 1, and the right swipe that
        // follows returns to 0.
        start(detailAt = 0)
        click(R.id.image_swipe_left)
        swipe(300f)
        assertEquals(urls[0], shown())
        click(R.id.image_swipe_right)
        assertEquals(urls[1], shown())
        swipe(300f)
        assertEquals(urls[0], shown())
        // Four left swipes step from index 0 to 4. A further left swipe and the right button both
        // stay at index 4, and the left button then goes back to 3.
        repeat(4) { swipe(-300f) }
        assertEquals(urls[4], shown())
        swipe(-300f)
        click(R.id.image_swipe_right)
        assertEquals(urls[4], shown())
        click(R.id.image_swipe_left)
        assertEquals(urls[3], shown())
    }

    @Test
    fun setAsLockScreenWallpaper() {
        start(detailAt = 2)
        click(R.id.image_wallpaper)
        // Item 1 of the dialog is the lock-screen choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).clickOnItem(1)
        until { ShadowToast.getLatestToast() != null }
        assertTrue(File(act.filesDir, "set_as_wallpaper.jpg").isFile)
        val wm = shadowOf(WallpaperManager.getInstance(act))
        val dm = act.resources.displayMetrics
        val bmp = wm.getBitmap(WallpaperManager.FLAG_LOCK)!!
        // The lock-screen bitmap has the display's size, and no home-screen wallpaper is set.
        assertEquals(dm.widthPixels to dm.heightPixels, bmp.width to bmp.height)
        assertNull(wm.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertTrue(ShadowToast.getTextOfLatestToast().contains(act.getString(R.string.wp_changed)))
    }

    @Test
    fun downloadOnlyAfterReward() {
        start(detailAt = 3)
        val dm = shadowOf(act.getSystemService(DownloadManager::class.java))
        // Makes the next ad load fail.
        AdRequest.failNextLoad = true
        // Each round presses save and confirms. The request count is one after both rounds, so the
        // two confirmations enqueue exactly one download between them.
        repeat(2) {
            click(R.id.image_save)
            (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            Servers.idle(500)
            assertEquals(1, dm.requestCount)
        }
        val req = shadowOf(dm.getRequest(0))
        assertEquals(urls[3], req.uri.toString())
        // The file name comes from the URL, saved under the Downloads directory.
        assertTrue(req.destination.path!!.endsWith("${Environment.DIRECTORY_DOWNLOADS}/wall-4.png"))
    }
}
