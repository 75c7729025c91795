// Stand-in for Google Mobile Ads 20.x AdRequest (+Builder), not served; also holds the stand-in's one test hook.
package com.google.android.gms.ads;

public final class AdRequest {
    /** Test hook of the stand-in: when set, the next ad load of any kind fails with "no fill", and the flag clears. */
    public static volatile boolean failNextLoad;

    private AdRequest() {
    }

    /** Consumes the hook: the error the current load must report, or null when it succeeds. */
    static synchronized LoadAdError takeLoadError() {
        if (!failNextLoad) {
            return null;
        }
        failNextLoad = false;
        return new LoadAdError(3, "No fill.", AdError.DOMAIN);
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
