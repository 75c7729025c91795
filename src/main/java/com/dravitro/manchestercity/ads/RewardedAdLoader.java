/*
 * Loads and shows rewarded ads and reports the outcome to the caller as a Boolean. loadRewarded
 * stores a loaded ad through setRewardedAd or marks a failure through setRewardedLoadFailed.
 * showRewarded either reports false at once or shows the stored ad. RewardedCallback handles
 * dismissal and show failure, and notifyEarned reports true for a positive reward. For one
 * showing, the caller can therefore receive both true from the reward and false from the
 * dismissal.
 */
package com.dravitro.manchestercity.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.dravitro.manchestercity.util.ExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdLoader extends BaseAdLoader {
   private final Activity activity;
   private final String rewardedId;
   private RewardedAd rewardedAd;
   private boolean rewardedLoadFailed;

   /**
    * Static setters let the load callback and RewardedCallback write these private fields.
    */
   public static final void setRewardedAd(RewardedAdLoader loader, RewardedAd rewardedAd) {
      loader.rewardedAd = rewardedAd;
   }

   public static final void setRewardedLoadFailed(RewardedAdLoader loader, boolean failed) {
      loader.rewardedLoadFailed = failed;
   }

   /**
    * Dropping the stored ad makes a later showRewarded report false instead of showing it.
    */
   public void onDestroyed() {
      this.rewardedAd = null;
   }

   public final void loadRewarded() {
      AdRequest adRequest = (new AdRequest.Builder()).build();
      String adUnitId = this.isDebuggable() ? "ca-app-pub-3940256099942544/5224354917" : this.rewardedId;
      RewardedAdLoadCallback callback = new RewardedAdLoadCallback() {
         public void onAdFailedToLoad(LoadAdError adError) {
            Intrinsics.checkNotNullParameter(adError, "adError");
            String prefix = "loadRewardedAd: error:";
            String errorMessage = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
            ExtensionsKt.logMessage(Intrinsics.stringPlus(prefix, errorMessage));
            // A failed load is not retried until the next showRewarded call.
            RewardedAdLoader.setRewardedLoadFailed(RewardedAdLoader.this, true);
         }

         public void onAdLoaded(RewardedAd rewardedAd) {
            Intrinsics.checkNotNullParameter(rewardedAd, "rewardedAd");
            ExtensionsKt.logMessage("Rewarded Ad is loaded.");
            RewardedAdLoader.setRewardedAd(RewardedAdLoader.this, rewardedAd);
         }
      };
      RewardedAd.load(this.activity, adUnitId, adRequest, callback);
   }

   public final void showRewarded(Function1<? super Boolean, Unit> rewardedFinished) {
      Intrinsics.checkNotNullParameter(rewardedFinished, "rewardedFinished");
      if (this.rewardedLoadFailed) {
         String message = "showRewardedAd isRewardedLoadFailed:" + this.rewardedLoadFailed + " ->> return";
         ExtensionsKt.logMessage(message);
         // Resetting the flag and reloading lets a later call succeed; this call still reports
         // false.
         this.rewardedLoadFailed = false;
         this.loadRewarded();
         rewardedFinished.invoke(false);
      } else {
         Object result;
         RewardedAd it = this.rewardedAd;
         if (it != null) {
            it.setFullScreenContentCallback(new RewardedCallback(rewardedFinished, this));
            // The reward listener is separate from the full-screen callback, so the earned result
            // reaches the caller only through notifyEarned.
            it.show(this.getActivity(), rewardItem -> notifyEarned(rewardedFinished, rewardItem));
            result = Unit.INSTANCE;
         } else {
            result = null;
         }

         if (result == null) {
            // No ad is ready and no new load starts here; the caller just gets false.
            rewardedFinished.invoke(false);
         }

      }
   }

   public final Activity getActivity() {
      return this.activity;
   }

   private static final void notifyEarned(Function1<? super Boolean, Unit> rewardedFinished, RewardItem earnedItem) {
      Intrinsics.checkNotNullParameter(rewardedFinished, "$rewardedFinished");
      // A reward with amount 0 or less is only logged, never reported as true.
      if (earnedItem.getAmount() > 0) {
         rewardedFinished.invoke(true);
      }

      String message = Intrinsics.stringPlus("earnedItem:", earnedItem);
      ExtensionsKt.logMessage(message);
   }

   public RewardedAdLoader(Activity activity, String rewardedId) {
      super(activity);
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(rewardedId, "rewardedId");
      this.activity = activity;
      this.rewardedId = rewardedId;
   }
}
