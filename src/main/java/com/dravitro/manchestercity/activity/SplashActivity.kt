/*
 * Logs a notification-click event if one is flagged, then fetches remote config. When the fetch
 * completes and three seconds have passed, it shows an app-open ad if one is ready. It then opens
 * TutorActivity.
 */
package com.dravitro.manchestercity.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.dravitro.manchestercity.MyApp
import com.dravitro.manchestercity.splash.RemoteConfigFetcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.getStringExtra("notification_clicked_event") != null) {
            Firebase.analytics.logEvent("city_static_clicked", null)
        }

         RemoteConfigFetcher(this, object : RemoteConfigFetcher.Callback {
            override fun onComplete() {
                // lifecycleScope cancels the delay if the activity is destroyed, so no navigation
                // happens afterwards.
                lifecycleScope.launch {
                    delay(3_000L)

                    // A null ad manager compares unequal to true and goes straight to the
                    // tutorial; otherwise openTutor is passed as the ad's continuation.
                    if ((application as MyApp).appOpenAdManager?.isAdAvailable() == true) {
                        (application as MyApp).appOpenAdManager?.showAdIfAvailable { openTutor() }
                    } else {
                        openTutor()
                    }
                }
            }
        }).fetch()
    }

    private fun openTutor() {
        startActivity(Intent(this, TutorActivity::class.java))
        // Finishing removes the splash so Back from the tutorial does not return here.
        finish()
    }
}
