/*
 * Robolectric test of the video screen. The home video button opens a list of four videos loaded
 * from the local server. Tapping row 1 opens the video detail screen, logs "city_video_clicked"
 * and puts that video's id into the player view. Going back must leave exactly one app network
 * callback registered.
 */
package com.dravitro.manchestercity

import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dravitro.manchestercity.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoTest {
    @Test
    fun listFromServerAndTapPlaysThatVideo() {
        Servers.start()
        val act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        act.findViewById<View>(R.id.btn_video).performClick()
        // Gives the navigation and the first request time to run.
        Servers.idle(1_000)
        val rv = act.findViewById<RecyclerView>(R.id.recycler_view)
        var n = 0
        // Waits up to 300 × 100 ms for all four rows.
        while (rv.adapter!!.itemCount < 4 && n++ < 300) Servers.idle(100)
        assertEquals(4, rv.adapter!!.itemCount)
        assertEquals(View.GONE, act.findViewById<View>(R.id.progress_bar).visibility)
        val row = rv.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Stand-in video two: match highlights", row.findViewById<TextView>(R.id.video_name).text.toString())

        row.performClick()
        Servers.idle(1_000)
        val nav = (act.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController
        assertEquals(R.id.videoDetailFragment, nav.currentDestination!!.id)
        // The click event must be the most recent one logged.
        assertEquals("city_video_clicked", act.firebaseAnalytics.loggedEvents.last().first)
        val player = act.findViewById<ViewGroup>(R.id.youtube_player_view)
        // The player view's first child is a TextView holding the id of the video that was asked
        // to play.
        assertEquals("StandIn0002", (player.getChildAt(0) as TextView).text.toString())

        act.onBackPressedDispatcher.onBackPressed()
        Servers.idle(1_000)
        val cm = act.getSystemService(ConnectivityManager::class.java)
        // Counts only callbacks whose class is in the app's package.
        assertEquals(1, shadowOf(cm).networkCallbacks.count { it.javaClass.name.startsWith("com.dravitro") })
    }
}
