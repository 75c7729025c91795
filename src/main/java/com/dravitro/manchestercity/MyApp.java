/*
 * Application entry point that, after its base class has injected it, starts the downloader, Paper
 * storage, OneSignal push messaging, Flurry analytics and mobile ads, creates the app-open ad
 * manager and posts a notification. Ad settings are two static fields shared by the whole process,
 * reached through static accessors or through the Companion object, which forwards to them.
 */
package com.dravitro.manchestercity;

import com.admob.AppOpenAdManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.onesignal.OneSignal;

import app.notification.NotificationHelper;

import io.paperdb.Paper;

public final class MyApp extends HiltMyApp {
    /**
     * Public and mutable, so code can write it directly without going through setAdsEnabled; it
     * starts as true.
     */
    public static boolean adsEnabled = true;
    /**
     * Starts at 3; setIntersFrequency stores any int, including zero or negative values.
     */
    private static int intersFrequency = 3;
    /**
     * Stays null until onCreate runs.
     */
    private AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        // Must come first so the root component exists and injection has run before any library is
        // started.
        super.onCreate();
        com.downloader.PRDownloader.initialize(getApplicationContext());
        Paper.init(getApplicationContext());
        //onesignal
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

        new com.flurry.android.FlurryAgent.Builder()
                .withLogEnabled(true)
                .withCaptureUncaughtExceptions(true)
                .withIncludeBackgroundSessionsInMetrics(true)
                .build(this, "YOUR_API_KEY");

        // The following lines don't wait for the initialization callback, which ignores the status
        // anyway.
        MobileAds.initialize(this, MyApp::onInitComplete);

        appOpenAdManager = new AppOpenAdManager(this, "YOUR_AD_UNIT_ID");

        // Application.onCreate runs once per process start, so this posts the notification at
        // every launch.
        NotificationHelper.Companion .showNotification(getApplicationContext(), getString(R.string.app_name), getString(R.string.notif_text), R.drawable.icon, R.drawable.notif_icon);
    }

    /**
     * Holds no state: each method reads or writes MyApp's static fields, so a change made through
     * Companion and one made through the static setters are the same change.
     */
    public static final class AdSettings {
        private AdSettings() {
        }

        public final boolean isAdsEnabled() {
            return getAdsEnabled();
        }

        public final int getIntersFrequencyValue() {
            return getIntersFrequency();
        }

        public final void setAdsEnabledValue(boolean enable) {
            setAdsEnabled(enable);
        }

        public final void setIntersFrequencyValue(int value) {
            setIntersFrequency(value);
        }
    }

    /**
     * The single AdSettings instance through which callers reach the static ad settings.
     */
    public static final AdSettings Companion = new AdSettings();

    // Nothing is done once the ads SDK reports its initialization status.
    private static final void onInitComplete(InitializationStatus status) {
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public final AppOpenAdManager getAppOpenAdManager() {
        return appOpenAdManager;
    }

    public static final boolean getAdsEnabled() {
        return adsEnabled;
    }

    public static final void setAdsEnabled(boolean value) {
        adsEnabled = value;
    }

    public static final int getIntersFrequency() {
        return intersFrequency;
    }

    public static final void setIntersFrequency(int value) {
        intersFrequency = value;
    }
}
