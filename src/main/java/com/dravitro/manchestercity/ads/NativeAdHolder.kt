/*
 * Builds an AdLoader for one native ad. When the ad loads, its view is laid out in code inside a
 * NativeAdView: a LinearLayout holding a headline, the body when large, and a call-to-action
 * button, each registered as an asset view before the ad is attached. The finished view replaces
 * whatever the container held. The held NativeAd is destroyed when a newer one arrives and in
 * onDestroyed, so at most one ad is kept.
 */
package com.dravitro.manchestercity.ads

import android.app.Activity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.dravitro.manchestercity.util.logMessage
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Loads one native ad and shows it in the container: headline and button when small, with the body text otherwise.
 * The ad is destroyed when an activity of the owner's class is destroyed.
 */
class NativeAdHolder(
    private val activity: Activity,
    private val container: ViewGroup,
    private val adUnitId: String,
    private val isSmall: Boolean = false
) : BaseAdLoader(activity) {
    private var nativeAd: NativeAd? = null

    init {
        activity.application.registerActivityLifecycleCallbacks(createLifecycleCallbacks())
    }

    fun loadAd() {
        // When isDebuggable is true, the fixed unit id is requested in place of adUnitId.
        val unitId = if (isDebuggable) "ca-app-pub-3940256099942544/2247696110" else adUnitId
        AdLoader.Builder(activity, unitId)
            .forNativeAd { ad -> showAd(ad) }
            .withAdListener(object : AdListener() {
                // A failed load is only logged; the container keeps whatever views it already had.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    logMessage("NativeAdHolder onAdFailedToLoad: $adError")
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun showAd(ad: NativeAd) {
        // An ad that arrives once the activity is finishing or destroyed is destroyed at once,
        // never shown and never held.
        if (activity.isFinishing || activity.isDestroyed) {
            ad.destroy()
            return
        }
        // The earlier ad is destroyed before the field is overwritten, so a repeated loadAd does
        // not leave an ad behind undestroyed.
        nativeAd?.destroy()
        nativeAd = ad
        val adView = NativeAdView(activity)
        val content = LinearLayout(activity)
        // The small layout puts headline and button side by side; the large one stacks headline,
        // body and button.
        content.orientation = if (isSmall) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        val headline = TextView(activity)
        headline.text = ad.headline
        content.addView(headline)
        adView.setHeadlineView(headline)
        if (!isSmall) {
            val body = TextView(activity)
            body.text = ad.body
            content.addView(body)
            adView.setBodyView(body)
        }
        val callToAction = Button(activity)
        callToAction.text = ad.callToAction
        content.addView(callToAction)
        adView.setCallToActionView(callToAction)
        adView.addView(content)
        // setNativeAd comes after the headline, body and button views are registered, so the SDK
        // can link each view to its asset.
        adView.setNativeAd(ad)
        // Clearing first means repeated loads replace the ad view instead of stacking one per
        // load.
        container.removeAllViews()
        container.addView(adView)
    }

    override fun onDestroyed() {
        nativeAd?.destroy()
        nativeAd = null
    }
}
