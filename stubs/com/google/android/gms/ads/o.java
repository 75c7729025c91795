// Stand-in for Google Mobile Ads 20.x MobileAds (minified `o`; play-services-ads is not served here).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.b0.OnInitializationCompleteListener;
import com.google.android.gms.ads.b0.b_2;

public final class o {
    private o() {
    }

    /** initialize(Context, listener): there is nothing to start, so the listener gets the status on the main looper. */
    public static void a(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInitializationComplete(new b_2());
            }
        });
    }
}
