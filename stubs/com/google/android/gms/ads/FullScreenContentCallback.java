// Stand-in for Google Mobile Ads 20.x FullScreenContentCallback, not served.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /**
     * Stand-in plumbing for the full-screen ads: on the main looper, a first show runs {@code first} (a rewarded ad's
     * reward), then reports shown and then dismissed; a repeated show reports a failure to show.
     */
    public static void show(final FullScreenContentCallback callback, final boolean alreadyShown, final Runnable first) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (alreadyShown) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", AdError.DOMAIN));
                }
                return;
            }
            if (first != null) {
                first.run();
            }
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            // Dismissed comes at once here; the real SDK waits until the user closes.
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
