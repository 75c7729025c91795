// Stand-in for Google Mobile Ads 20.x OnInitializationCompleteListener (the callers pass a method reference only).
package com.google.android.gms.ads.b0;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(b_2 status);
}
