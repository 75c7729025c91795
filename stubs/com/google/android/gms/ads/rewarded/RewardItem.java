// Stand-in for Google Mobile Ads 20.x RewardItem, not served.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
