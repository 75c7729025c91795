package com.dravitro.manchestercity

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.recyclerview.widget.RecyclerView
import com.dravitro.manchestercity.activity.MainActivity
import com.dravitro.manchestercity.adapter.GifContentAdapter
import com.dravitro.manchestercity.data.gif.GifPagingSource
import com.dravitro.manchestercity.data.gif.GifSubContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class GifTest {
    @Before
    fun server() {
        Servers.start()
    }

    /**
     * The loop always runs 40 times but stops idling once done() is true, so it idles for at most
     * 10 s.
     */
    private fun await(done: () -> Boolean) = repeat(40) { if (!done()) Servers.idle(250) }

    /** Opens MainActivity, taps the home button, and scrolls the results until the last page came. */
    private fun open(button: Int): Pair<MainActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Servers.idle(300)
        activity.findViewById<View>(button)!!.performClick()
        Servers.idle(300)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        assertEquals(R.id.gifFragment, host.navController.currentDestination?.id)
        val recycler = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.rv_gif)!!
        // The listener overwrites states on every change, so the loop below sees only the latest
        // load states. It stops scrolling once append reports the end of pagination, or after 60
        // rounds.
        var states: CombinedLoadStates? = null
        (recycler.adapter as GifContentAdapter).addLoadStateListener { states = it }
        repeat(60) {
            if (states?.append?.endOfPaginationReached != true) {
                // maxOf keeps the position at 0 for an empty list, where itemCount - 1 would be
                // -1.
                recycler.scrollToPosition(maxOf(0, recycler.adapter!!.itemCount - 1))
                Servers.idle(250)
            }
        }
        return activity to recycler
    }

    @Test
    fun gifsAndStickersPageFromOffsetZeroThroughTheirOwnEndpoints() {
        // GIFs and stickers come from separate endpoints with 50 and 34 items. A first id ending
        // in 001 shows paging began at offset zero. Equal list and set sizes show that no page was
        // loaded twice.
        for ((button, prefix, matches) in listOf(Triple(R.id.btn_gifs, "sgif", 50), Triple(R.id.btn_stickers, "sstk", 34))) {
            val ids = (open(button).second.adapter as GifContentAdapter).snapshot().items.map { it.id }
            assertEquals(prefix + "001", ids.first())
            assertEquals(matches, ids.toSet().size)
            assertEquals(matches, ids.size)
            assertTrue(ids.all { it.startsWith(prefix) })
        }
    }

    @Test
    fun refreshStartsFromThePageHoldingTheAnchor() {
        // Only the size of each page matters here, so the items are nulls cast to the element
        // type.
        @Suppress("UNCHECKED_CAST")
        val page = arrayOfNulls<GifSubContent>(24).asList() as List<GifSubContent>
        val pages = listOf(PagingSource.LoadResult.Page(page, null, 2), PagingSource.LoadResult.Page(page, 1, 3))
        // Two pages of 24 items. Anchor 30 falls in the second page (positions 24 to 47), whose
        // keys are prev 1 and next 3. The refresh key expected is the key between them, 2.
        assertEquals(2, GifPagingSource("key", "query", false).getRefreshKey(PagingState(pages, 30, PagingConfig(24), 0)))
    }

    @Test
    fun tapDownloadsAndSharesTheGifOrToastsOnFailure() {
        val (activity, recycler) = open(R.id.btn_gifs)
        val item = (recycler.adapter as GifContentAdapter).snapshot().items[0]
        recycler.scrollToPosition(0)
        Servers.idle(300)
        // The shared copy goes to filesDir as city.gif. It must not exist while the dialog is
        // still showing.
        val file = File(activity.filesDir, "city.gif")
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("city_gif_clicked", activity.firebaseAnalytics.loggedEvents.last().first)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<View>(R.id.progress_bar_share) != null)
        assertFalse(file.exists())
        await { !dialog.isShowing }
        // The saved bytes must equal what the server returns for the item's original image URL.
        assertTrue(URL(item.images.original.url).readBytes().contentEquals(file.readBytes()))
        val chooser = shadowOf(activity).nextStartedActivity
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        @Suppress("DEPRECATION")
        assertEquals("content", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)
        assertFalse(dialog.isShowing)

        // A directory placed at the temporary file's name makes the second download fail. The test
        // then expects the failure toast, a closed dialog and no chooser.
        assertTrue(File(activity.filesDir, "city.gif.temp").mkdir())
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(dialog.isShowing)
        await { !dialog.isShowing }
        // Only the toast's last line is compared, so text on earlier lines does not matter.
        assertEquals(activity.getString(R.string.share_image_failed), ShadowToast.getTextOfLatestToast().lines().last())
        assertFalse(dialog.isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
