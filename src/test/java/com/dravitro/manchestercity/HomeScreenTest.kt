/*
 * Robolectric tests of MainActivity's home screen: where each home button navigates, with its
 * arguments and analytics event, the notification menu toggle across recreation, and the share
 * menu item. tapMenu fires a toolbar menu action, idles, and returns the item so its checked state
 * can be read.
 */
package com.dravitro.manchestercity

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import com.dravitro.manchestercity.activity.MainActivity
import com.dravitro.manchestercity.service.MusicService
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @Before fun server() {
        Servers.start()
        // The system's part of bindService (the ringtone screen binds MusicService): a real MusicService's binder.
        val app = RuntimeEnvironment.getApplication()
        // The binder comes from a created MusicService, so the ringtone screen talks to a real
        // service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java),
            Robolectric.buildService(MusicService::class.java).create().get().onBind(null))
    }

    private fun nav(a: MainActivity) =
        (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController

    private fun tapMenu(a: MainActivity, id: Int) =
        a.findViewById<Toolbar>(R.id.toolbar).menu.run { performIdentifierAction(id, 0); Servers.idle(200); findItem(id) }

    @Test
    fun homeButtonsReachTheirDestinationsWithArguments() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nc = nav(a)
        val cases = listOf(
            Triple(R.id.btn_gifs, R.id.gifFragment, "GIF's"), Triple(R.id.btn_stickers, R.id.gifFragment, "Stickers"),
            Triple(R.id.btn_ringtone, R.id.musicFragment, null), Triple(R.id.btn_video, R.id.videoFragment, null),
            Triple(R.id.btn_wallpaper, R.id.wallpaperFragment, null), Triple(R.id.btn_other_apps, R.id.otherAppsFragment, null))
        for ((button, dest, title) in cases) {
            a.findViewById<View>(button).performClick()
            Servers.idle(300)
            // The event name is city_ plus the button's resource entry name; for example, btn_gifs
            // gives city_btn_gifs.
            assertEquals("city_" + a.resources.getResourceEntryName(button), Firebase.analytics.loggedEvents.last().first)
            assertEquals(dest, nc.currentDestination?.id)
            // Only the GIF and sticker buttons pass arguments. Both send a title, isGif is true
            // only for the GIF's title, and the title also becomes the action bar title.
            if (title != null) {
                val args = nc.currentBackStackEntry!!.arguments!!
                assertEquals(title, args.getString("title"))
                assertEquals(title == "GIF's", args.getBoolean("isGif"))
                assertEquals(title, a.supportActionBar!!.title)
            }
            // Popping back to home before the next case puts its button on screen again.
            nc.popBackStack()
            Servers.idle(100)
        }
    }

    @Test
    fun notificationToggleFollowsStoredSettingAcrossRecreation() {
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        Servers.idle(100)
        val nm = shadowOf(c.get().getSystemService(NotificationManager::class.java))
        // After start a notification with id 321 is posted and the toggle is checked.
        assertNotNull(nm.getNotification(321))
        assertTrue(c.get().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_notif).isChecked)
        assertFalse(tapMenu(c.get(), R.id.menu_notif).isChecked)
        assertNull(nm.getNotification(321))
        assertEquals("city_toolbar_menu_notif", Firebase.analytics.loggedEvents.last().first)
        // recreate builds a new activity, so the unchecked state it shows must come from the
        // stored setting and not from the old menu.
        c.recreate()
        Servers.idle(100)
        assertFalse(c.get().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_notif).isChecked)
        // Checking the item again posts the notification with the same id.
        assertTrue(tapMenu(c.get(), R.id.menu_notif).isChecked)
        assertNotNull(nm.getNotification(321))
    }

    @Test
    fun shareSendsStoreLinkThroughChooser() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Servers.idle(100)
        tapMenu(a, R.id.menu_share)
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text is the Play Store details link built from the package name.
        assertEquals("https://play.google.com/store/apps/details?id=${a.packageName}", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
