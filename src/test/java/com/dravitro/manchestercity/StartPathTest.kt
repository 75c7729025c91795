/*
 * Robolectric test of the start path. Creating MyApp posts notification 321, whose tap intent
 * opens SplashActivity with a "notification_clicked_event" extra. The splash screen sets the ads
 * flags within 2.9 s of fake time. It starts TutorActivity only after that point and then
 * finishes. The tutor's next button leads to MainActivity, whose six home buttons must all be
 * visible. Only a splash opened from the notification's intent logs "city_static_clicked".
 */
package com.dravitro.manchestercity

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.dravitro.manchestercity.activity.MainActivity
import com.dravitro.manchestercity.activity.SplashActivity
import com.dravitro.manchestercity.activity.TutorActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartPathTest {
    private fun clicks() = Firebase.analytics.loggedEvents.count { it.first == "city_static_clicked" }

    @Test
    fun appStartsThroughSplashAndTutorToHome() {
        Servers.start()
        val app = ApplicationProvider.getApplicationContext<MyApp>()
        // Checks that the application's injection component is the Dagger-built one.
        assertTrue(app.generatedComponent() is DaggerAppComponent)
        val n = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(321)
        assertEquals("notification_channel_id", n.channelId)
        assertEquals(R.drawable.icon, n.smallIcon.resId)
        assertEquals(app.getString(R.string.app_name), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(app.getString(R.string.notif_text), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the intent wrapped inside the notification's PendingIntent.
        val tap = shadowOf(n.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        assertNotNull(tap.getStringExtra("notification_clicked_event"))

        // These values are the opposite of what the splash screen sets, so the assertions below
        // show that the splash changed them.
        MyApp.setAdsEnabled(false)
        MyApp.setIntersFrequency(3)
        val clicked = clicks()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // At 2.9 s the flags are already set but no activity has started yet. By 3.2 s, after the
        // next 300 ms, the tutor has been started.
        Servers.idle(2_900)
        assertTrue(MyApp.getAdsEnabled())
        assertEquals(2, MyApp.getIntersFrequency())
        assertNull(shadowOf(splash).nextStartedActivity)
        Servers.idle(300)
        val toTutor = shadowOf(splash).nextStartedActivity
        assertEquals(TutorActivity::class.java.name, toTutor.component?.className)
        assertTrue(splash.isFinishing)
        // A normal launch, without the notification extra, logs no click event.
        assertEquals(clicked, clicks())

        val tutor = Robolectric.buildActivity(TutorActivity::class.java, toTutor).setup().get()
        Servers.idle(100)
        tutor.findViewById<View>(R.id.btn_next).performClick()
        val toMain = shadowOf(tutor).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component?.className)
        assertTrue(tutor.isFinishing)
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        Servers.idle(300)
        for (id in intArrayOf(R.id.btn_wallpaper, R.id.btn_gifs, R.id.btn_stickers, R.id.btn_ringtone, R.id.btn_video, R.id.btn_other_apps))
            assertTrue(main.findViewById<View>(id).isShown)

        // Creating the activity from the notification's intent is enough to log exactly one click
        // event.
        Robolectric.buildActivity(SplashActivity::class.java, tap).create()
        assertEquals(clicked + 1, clicks())
    }
}
