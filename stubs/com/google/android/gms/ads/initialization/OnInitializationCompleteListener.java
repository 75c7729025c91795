// Stand-in for Google Mobile Ads 20.x OnInitializationCompleteListener (the callers pass a method reference only).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
