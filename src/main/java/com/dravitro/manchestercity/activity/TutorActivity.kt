/*
 * Inflates the tutorial layout through TutorBinding, fills the native ad slot only while
 * MyApp.adsEnabled is set, and wires the Next button.
 */
package com.dravitro.manchestercity.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dravitro.manchestercity.MyApp
import com.dravitro.manchestercity.ads.NativeAdHolder
import com.dravitro.manchestercity.binding.TutorBinding

/**
 * Tutorial shown once after the splash; Next opens the main screen and leaves this one.
 */
class TutorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = TutorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (MyApp.adsEnabled) {
            // isSmall = false asks for the large layout, so the ad shows its body text under the
            // headline, with the button last.
            NativeAdHolder(this, binding.nativeLayout, "NATIVE_TUTOR_AD_UNIT_ID", isSmall = false).loadAd()
        }

        // Finishing right after starting MainActivity drops this screen from the task, so Back on
        // the main screen does not return to the tutorial.
        binding.nextButton.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
