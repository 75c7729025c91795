package com.admob

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dravitro.manchestercity.util.logMessage
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Keeps one app-open ad loaded (from creation on) and shows it over the activity currently in front; a shown or
 * failed ad is dropped and the next one is loaded.
 */
class AppOpenAdManager(private val application: Application, private val adUnitId: String) :
    Application.ActivityLifecycleCallbacks {
    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    private var isShowingAd = false
    private var currentActivity: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
        loadAd()
    }

    private fun loadAd() {
        // At most one load runs at a time, and none while an unshown ad is held; a call in between
        // does nothing.
        if (isLoadingAd || isAdAvailable()) return
        isLoadingAd = true
        val callback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                isLoadingAd = false
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoadingAd = false
                logMessage("AppOpenAdManager onAdFailedToLoad: $loadAdError")
            }
        }
        AppOpenAd.load(application, adUnitId, AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, callback)
    }

    fun isAdAvailable(): Boolean = appOpenAd != null

    /** Shows the ad and runs onComplete once it is dismissed or fails to show; with no ad, runs onComplete at once. */
    fun showAdIfAvailable(onComplete: () -> Unit) {
        // A second call while an ad is on screen returns at once and never runs its onComplete.
        if (isShowingAd) return
        val ad = appOpenAd
        val activity = currentActivity
        // With no ad or no activity in front, the caller is not held up: onComplete runs now and a
        // load starts for next time.
        if (ad == null || activity == null) {
            onComplete()
            loadAd()
            return
        }
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = finish()

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                logMessage("AppOpenAdManager onAdFailedToShowFullScreenContent: $adError")
                finish()
            }

            // Either way the ad is dropped before onComplete runs, so onComplete sees no ad
            // available; the next one then loads.
            private fun finish() {
                appOpenAd = null
                isShowingAd = false
                onComplete()
                loadAd()
            }
        })
        // Set before show, so the callbacks raised by the ad's own activity do not replace
        // currentActivity.
        isShowingAd = true
        ad.show(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // While an ad shows, the activity it is shown over stays the current one.
        if (!isShowingAd) currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        if (!isShowingAd) currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clearing the reference keeps a destroyed activity from being shown over or held in
        // memory.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
