// Stand-in for Google Mobile Ads 20.x AdLoadCallback, the base of the full-screen ads' load callbacks, not served.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    /** Stand-in plumbing for the ad classes: the load succeeds (unless AdRequest.failNextLoad) on the main looper. */
    public static <AdT> void deliver(final AdLoadCallback<AdT> callback, final AdT ad) {
        final LoadAdError error = AdRequest.takeLoadError();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }
}
