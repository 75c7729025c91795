/*
 * Robolectric test of the "other apps" screen. It opens that destination directly, checks that
 * there are 14 rows, then taps the row named Ronaldo. The tap must log two analytics events, a
 * general one and one with the app name appended, and must start an ACTION_VIEW intent for that
 * app's Play Store page.
 */
package com.dravitro.manchestercity

import android.content.Intent
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dravitro.manchestercity.activity.MainActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OtherAppsTest {
    @Test
    fun listsFourteenAppsAndOpensTappedAppsLink() {
        Servers.start()
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .navController.navigate(R.id.otherAppsFragment)
        // Gives the list time to fill before the rows are read.
        Servers.idle(300)
        val list = a.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(14, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Ronaldo", row.findViewById<TextView>(R.id.app_name).text.toString())
        row.performClick()
        // takeLast(2) ignores events logged earlier in the run. The general event must come first.
        assertEquals(listOf("city_app_clicked", "city_app_clickedRonaldo"),
            Firebase.analytics.loggedEvents.takeLast(2).map { it.first })
        val view = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.football.cristiano.ronaldo.keyboard.wallpaper", view.dataString)
    }
}
