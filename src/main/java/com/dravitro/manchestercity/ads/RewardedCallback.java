/*
 * Full-screen callback for a shown rewarded ad. On dismissal or on a failure to show, it reports
 * false to the caller, clears the loader's stored ad and starts loading the next one; a successful
 * showing is only logged.
 */
package com.dravitro.manchestercity.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.dravitro.manchestercity.util.ExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RewardedCallback extends FullScreenContentCallback {
   final Function1<Boolean, Unit> rewardedFinished;
   final RewardedAdLoader loader;

   RewardedCallback(Function1<? super Boolean, Unit> rewardedFinished, RewardedAdLoader loader) {
      // The cast narrows the wildcard type so invoke can be called with a Boolean.
      this.rewardedFinished = (Function1<Boolean, Unit>) rewardedFinished;
      this.loader = loader;
   }

   public void onAdDismissedFullScreenContent() {
      ExtensionsKt.logMessage("mRewardedAd was dismissed.");
      this.rewardedFinished.invoke(false);
      // Clears the ad just shown so that it is not shown again.
      RewardedAdLoader.setRewardedAd(this.loader, null);
      this.loader.loadRewarded();
   }

   public void onAdShowedFullScreenContent() {
      ExtensionsKt.logMessage("mRewardedAd onAdShowedFullScreenContent");
   }

   public void onAdFailedToShowFullScreenContent(AdError error) {
      ExtensionsKt.logMessage("mRewardedAd onAdFailedToShowFullScreenContent");
      // Takes the same steps as dismissal, so a failed showing still ends the caller's wait with
      // false.
      this.rewardedFinished.invoke(false);
      RewardedAdLoader.setRewardedAd(this.loader, null);
      this.loader.loadRewarded();
   }
}
