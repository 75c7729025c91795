package com.dravitro.manchestercity

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.media.RingtoneManager
import android.os.Process
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.dravitro.manchestercity.activity.MainActivity
import com.dravitro.manchestercity.data.music.Music
import com.dravitro.manchestercity.fragment.MusicDetailFragmentArgs
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MusicDetailTest {
    private lateinit var activity: MainActivity
    /**
     * Receives every byte the app writes to the MediaStore row registered in open.
     */
    private val copied = ByteArrayOutputStream()

    private fun open(canWrite: Boolean) {
        val port = Servers.start()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        allowWrite(canWrite)
        // Row 1 is where the test expects the app's insert to land, so writes to that URI are
        // captured in copied.
        shadowOf(activity.contentResolver).registerOutputStream(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build(), copied)
        val music = Music("Stand-in anthem", "http://127.0.0.1:$port/files/tone.wav")
        nav().navigate(R.id.musicDetailFragment, MusicDetailFragmentArgs(music).toBundle())
        Servers.idle(500)
        assertEquals("Stand-in anthem", activity.supportActionBar!!.title)
    }

    private fun nav() =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController

    /**
     * The WRITE_SETTINGS app-op for this app's uid is set to allowed or errored, standing for
     * granted or denied.
     */
    private fun allowWrite(yes: Boolean) = shadowOf(activity.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.packageName,
        if (yes) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)

    private fun click(id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        // Each tap idles 2 s so the download and copy can finish before anything is asserted.
        Servers.idle(2_000)
    }

    /** The default for [type] points at the MediaStore row flagged [column], holding the downloaded bytes. */
    private fun assertSet(type: Int, column: String, toast: Int) {
        val uri = RingtoneManager.getActualDefaultRingtoneUri(activity, type)
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString() + "/1", uri.toString())
        // single() fails if the app inserted no row or more than one.
        val insert = shadowOf(activity.contentResolver).insertStatements.single()
        assertEquals(true, insert.contentValues.getAsBoolean(column))
        // The copied bytes must match the tone.wav file kept under stubs/standin/data/files.
        assertArrayEquals(File("stubs/standin/data/files/tone.wav").readBytes(), copied.toByteArray())
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(activity.getString(toast)))
    }

    @Test
    fun setAsRingtoneWithWriteSettingsGranted() {
        open(true)
        click(R.id.btn_set_as_ringtone)
        assertSet(RingtoneManager.TYPE_RINGTONE, MediaStore.Audio.Media.IS_RINGTONE, R.string.r_changed)
        // With the permission already granted, no settings screen is started.
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // Leaving before the next download ends.
        val ads = MyApp.getAdsEnabled()
        // Ads are switched off for this step and restored afterwards. Going back during the alarm
        // download must still land on home.
        MyApp.setAdsEnabled(false)
        activity.findViewById<View>(R.id.btn_set_as_alarm)!!.performClick()
        activity.onBackPressedDispatcher.onBackPressed()
        Servers.idle(2_000)
        MyApp.setAdsEnabled(ads)
        assertEquals(R.id.homeFragment, nav().currentDestination!!.id)
    }

    @Test
    fun missingWriteSettingsAsksAndResumesOnReturn() {
        open(false)
        click(R.id.btn_set_as_notification)
        val ask = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, ask.action)
        assertEquals("package:${activity.packageName}", ask.dataString)
        // The settings screen is started for a result inside the current task, so
        // FLAG_ACTIVITY_NEW_TASK must be clear.
        assertEquals(0, ask.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        // A cancelled return with the permission still denied gives the toast and leaves
        // NOTIFICATION_SOUND unset.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_CANCELED, null)
        Servers.idle(500)
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("Write settings permission is not granted!"))
        assertEquals(null, Settings.System.getString(activity.contentResolver, Settings.System.NOTIFICATION_SOUND))

        click(R.id.btn_set_as_notification)
        val again = shadowOf(activity).nextStartedActivityForResult.intent
        // Granting before the result arrives lets the pending notification set-up resume on
        // return, without a second tap.
        allowWrite(true)
        shadowOf(activity).receiveResult(again, Activity.RESULT_OK, null)
        Servers.idle(2_000)
        assertSet(RingtoneManager.TYPE_NOTIFICATION, MediaStore.Audio.Media.IS_NOTIFICATION, R.string.n_changed)
    }
}
