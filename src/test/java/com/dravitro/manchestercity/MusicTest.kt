/*
 * Robolectric tests of the ringtone screen and its player bar, run against the local server that
 * Servers starts. openList starts that server, hands MainActivity a real MusicService binder
 * through the Robolectric shadow, and then navigates to the list. The first test checks that the
 * list is loaded, saved to Paper under "songs", and survives a trip to the detail screen and back.
 * The second test drives the bar's buttons and checks what the service shows: the current name,
 * the play or pause icon, the seek bar and the notification. All waiting runs through
 * Servers.idle, which advances the main looper in fake time.
 */
package com.dravitro.manchestercity

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dravitro.manchestercity.activity.MainActivity
import com.dravitro.manchestercity.data.music.Music
import com.dravitro.manchestercity.service.MusicService
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class MusicTest {
    /**
     * These are in the order the server sends them; the assertions compare whole lists, so order
     * matters.
     */
    private val names = listOf("Stand-in chant one", "Stand-in chant two", "Stand-in anthem")
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var service: ServiceController<MusicService>
    private lateinit var activity: MainActivity

    /**
     * Fails with a ClassCastException if the main container does not hold a NavHostFragment.
     */
    private fun nav() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)
            as NavHostFragment).navController

    /**
     * The !! turns a view missing from the current screen into an immediate NullPointerException.
     */
    private fun <T : View> v(id: Int): T = activity.findViewById<T>(id)!!

    /** Opens the ringtone list; the system's part (binding MusicService) is played by a real MusicService. */
    private fun openList() {
        // The server must come first, because Servers.start points the app's URL settings at its
        // port before any screen loads.
        Servers.start()
        // The service is only built here, not created; the player test creates it later.
        service = Robolectric.buildService(MusicService::class.java)
        // Any bindService call for MusicService is now answered with this service's binder, so the
        // activity talks to the real service.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MusicService::class.java), service.get().onBind(null))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav().navigate(R.id.action_homeFragment_to_musicFragment)
        // Polls at most 300 times at 100 ms each (30 s of fake time). It stops idling once the
        // adapter has any rows.
        repeat(300) { if ((activity.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) == 0) Servers.idle(100) }
    }

    /**
     * Only callbacks whose class is in the app's package are counted, so library callbacks do not
     * affect the total.
     */
    private fun networkCallbacks() = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        .networkCallbacks.count { it.javaClass.name.startsWith("com.dravitro") }

    /**
     * The !! fails the test if nothing was stored under "songs".
     */
    private fun songs() = Paper.book().read<List<Music>>("songs")!!.map { it.musicName }

    @Test
    fun listComesFromServerAndIsWrittenToPaperOnce() {
        openList()
        val list = v<RecyclerView>(R.id.recycler_view)
        // Three rows, one per entry in names.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(View.GONE, v<View>(R.id.progress_bar).visibility)
        assertEquals(names, songs())
        // nextStartedService returns the earliest recorded start, so this checks that opening the
        // list started MusicService.
        assertEquals(MusicService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // Row 2 is the third name; its music_detail view opens that ringtone's detail screen.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.music_detail)!!.performClick()
        Servers.idle(1_000)
        assertEquals(R.id.musicDetailFragment, nav().currentDestination!!.id)
        assertEquals("Stand-in anthem", activity.supportActionBar!!.title)
        // After going back, the list must still show the same rows, Paper must hold the same list,
        // and only one app network callback may be registered.
        activity.onBackPressedDispatcher.onBackPressed()
        Servers.idle(1_000)
        assertEquals(3, v<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        assertEquals(names, songs())
        assertEquals(1, networkCallbacks())
    }

    /**
     * Reads which drawable resource the play/stop button's background came from, so ic_play and
     * ic_pause can be told apart.
     */
    private fun icon() = shadowOf(v<ImageView>(R.id.img_play_stop).background).createdFromResId

    private fun name() = v<TextView>(R.id.text_music).text.toString()

    private fun click(id: Int, ms: Long = 300) {
        v<View>(id).performClick()
        Servers.idle(ms)
    }

    @Test
    fun playerBarDrivesServiceAndFollowsItsState() {
        // The default zone is saved so it can be restored at the end of the test. Kolkata is
        // UTC+5:30, so a time text formatted in the local zone would differ from one formatted in
        // UTC. For example, zero milliseconds shows as 30:00 in mm:ss.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        openList()
        // This is startId 1, and the next line sends startId 2. The receiver count below shows
        // that the second start does not set up a second notification receiver.
        service.create().startCommand(0, 1)
        service.startCommand(0, 2)
        Servers.idle(2_000)
        assertEquals(1, shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction(PlayerNotificationManager.ACTION_PLAY) })
        assertEquals(names[0], name())
        assertEquals(R.drawable.ic_play, icon())
        val seek = v<SeekBar>(R.id.seek_bar)
        // The seek bar's max must be the loaded track's duration, which falls between 400 and 600
        // in the bar's units.
        assertTrue("duration ${seek.max}", seek.max in 400..600)
        assertEquals("00:00", v<TextView>(R.id.text_end).text.toString())
        val nm = app.getSystemService(NotificationManager::class.java)
        // 143 is the id under which the player notification is posted; its title must follow the
        // current track.
        assertEquals(names[0], shadowOf(nm).getNotification(143).extras.getString(Notification.EXTRA_TITLE))

        click(R.id.img_next)
        assertEquals(names[1], name())
        click(R.id.img_previous)
        assertEquals(names[0], name())
        // Previous from the first track wraps around to the last one, names[2].
        click(R.id.img_previous)
        assertEquals(names[2], name())
        // No idling here, so the loop below can watch progress start from zero.
        click(R.id.img_play_stop, 0)
        assertEquals(R.drawable.ic_pause, icon())
        // Waits up to 100 × 50 ms for the position to move.
        repeat(100) { if (seek.progress == 0) Servers.idle(50) }
        assertTrue("position ${seek.progress}", seek.progress > 0)
        assertTrue(v<TextView>(R.id.text_start).text.matches(Regex("\\d\\d:\\d\\d")))
        click(R.id.img_play_stop)
        assertEquals(R.drawable.ic_play, icon())

        // Tapping a row both selects that track and starts playing it, so the icon switches to
        // pause.
        v<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        Servers.idle(300)
        assertEquals(names[1], name())
        assertEquals(R.drawable.ic_pause, icon())
        TimeZone.setDefault(zone)

        var ticks = 0
        // ticks counts every progress emission.
        service.get().progress.observeForever { ticks++ }
        service.destroy()
        // Resetting to zero discards anything emitted while the service was being destroyed. The
        // 500 ms that follow must then pass without a single update.
        ticks = 0
        Servers.idle(500)
        assertEquals(0, ticks)
    }
}
