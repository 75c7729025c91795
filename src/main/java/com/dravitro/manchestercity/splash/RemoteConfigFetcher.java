/*
 * Loads two ad settings from Firebase Remote Config, then tells a listener that it may go on.
 * fetch sets a one-hour minimum fetch interval and in-code defaults, then calls fetchAndActivate.
 * On completion, the ad flag and the interstitial frequency are copied into MyApp's companion, and
 * the listener is called whether or not the task succeeded. The completion listener is bound to
 * the activity, and Tasks removes such a listener when the activity stops, so in that case the
 * callback may never run.
 */
package com.dravitro.manchestercity.splash;

import android.app.Activity;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import com.dravitro.manchestercity.MyApp;
import com.dravitro.manchestercity.util.ExtensionsKt;

import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfigFetcher {

    public interface Callback {
        void onComplete();
    }

    private static final void onFetchComplete(
            FirebaseRemoteConfig remoteConfig, RemoteConfigFetcher fetcher, Task<Boolean> task) {

        // The values are copied only on success; on failure the MyApp setters are not called.
        if (task.isSuccessful()) {
            MyApp.Companion.setAdsEnabledValue(remoteConfig.getBoolean("enable_city_ad"));
            // getLong is narrowed to int, so a remote value outside the int range would wrap.
            MyApp.Companion.setIntersFrequencyValue((int)remoteConfig.getLong("city_inters_freq"));
        }

        // This runs after success and after failure alike, so the caller goes on even without
        // fresh values.
        fetcher.listener.onComplete();
    }

    /**
     * The exception is only logged by a fixed message; the completion handler, which also runs on
     * a failure, calls the listener.
     */
    private static final void onFetchFailure(RemoteConfigFetcher fetcher, Exception ignored) {
        ExtensionsKt.logMessage("addOnFailureListener");
    }

    /**
     * RemoteConfigFetcher is a class that can be used to fetch the remote config and perform some
     * operation after.
     */
    public RemoteConfigFetcher(Activity activity, Callback firebaseConfigListener) {
        this.activity = activity;
        this.listener = firebaseConfigListener;
    }

    public final void fetch() {
        final FirebaseRemoteConfig remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);

        Map<String, Object> defaultMap = new HashMap<>();
        // These keys must match the ones read in onFetchComplete. The defaults apply until a fetch
        // has been activated.
        defaultMap.put("enable_city_ad", true);
        defaultMap.put("city_inters_freq", 2);

        // FetchIntervalSettings is the builder block given to the Kotlin remoteConfigSettings
        // helper, which applies it to a new settings builder.
        remoteConfig.setConfigSettingsAsync(RemoteConfigKt.remoteConfigSettings(FetchIntervalSettings.INSTANCE));
        remoteConfig.setDefaultsAsync(defaultMap);
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(activity, task -> RemoteConfigFetcher.onFetchComplete(remoteConfig, this, task))
                .addOnFailureListener(ignored -> RemoteConfigFetcher.onFetchFailure(this, ignored));
    }

    private final Activity activity;
    private final Callback listener;

    /**
     * A Kotlin-style lambda object with one argument. It holds no state, so a single shared
     * instance is used.
     */
    static final class FetchIntervalSettings extends Lambda implements kotlin.jvm.functions.Function1 {
        public static final FetchIntervalSettings INSTANCE =
                new FetchIntervalSettings();

        FetchIntervalSettings() {
            super(1);
        }

        public final void applySettings(FirebaseRemoteConfigSettings.Builder builder) {
            // 3600 seconds, so cached values less than an hour old are reused instead of being
            // fetched again.
            builder.setMinimumFetchIntervalInSeconds(3600L);
        }

        @Override
        public Object invoke(Object p1) {
            // The cast means any argument other than a settings builder throws ClassCastException.
            applySettings((FirebaseRemoteConfigSettings.Builder)p1);
            return Unit.INSTANCE;
        }
    }
}
