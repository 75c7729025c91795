// Stand-in for Google Mobile Ads 20.x AdView (banner), not served: a plain view that "loads" on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The listener is read when the result arrives, so one set right after loadAd still hears it. */
    public void loadAd(AdRequest request) {
        final LoadAdError error = AdRequest.takeLoadError();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (error == null) {
                showBanner();
            }
            if (adListener != null) {
                if (error != null) {
                    adListener.onAdFailedToLoad(error);
                } else {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    private void showBanner() {
        // Shows a fixed label; the real AdView renders an ad fetched over the network.
        removeAllViews();
        TextView label = new TextView(getContext());
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        int height = adSize != null ? Math.round(adSize.getHeight() * density) : LayoutParams.WRAP_CONTENT;
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    public void pause() {
        // Nothing refreshes in the stand-in, so there is nothing to pause.
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
        removeAllViews();
    }
}
