// Stand-in for Google Mobile Ads 20.x RewardedAd, not served: loads succeed; show earns one reward (amount 1).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        AdLoadCallback.deliver(loadCallback, new RewardedAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        boolean again = shown;
        shown = true;
        // A first show pays a fixed 1 "reward" before reporting shown; the real ad pays the ad
        // unit's configured reward while it shows.
        FullScreenContentCallback.show(callback, again, () -> rewardListener.onUserEarnedReward(new Reward(1, "reward")));
    }

    private static final class Reward implements RewardItem {
        private final int amount;
        private final String type;

        Reward(int amount, String type) {
            this.amount = amount;
            this.type = type;
        }

        public int getAmount() {
            return amount;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return amount + " " + type;
        }
    }
}
