// Stand-in for Google Mobile Ads 20.x NativeAd (+OnNativeAdLoadedListener), not served.
package com.google.android.gms.ads.nativead;

public final class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private boolean destroyed;

    /**
     * Unlike the real abstract NativeAd, this stub can be built directly with fixed text.
     */
    public NativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    public String getHeadline() {
        return destroyed ? null : headline;
    }

    public String getBody() {
        return destroyed ? null : body;
    }

    public String getCallToAction() {
        return destroyed ? null : callToAction;
    }

    public void destroy() {
        destroyed = true;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
