/*
 * Loads full-screen interstitial ads and controls how often they appear. loadInterstitial stores a
 * loaded ad or sets interstitialLoadFailed. showInterstitial gates each call on a counter and an
 * interval, then shows the stored ad if there is one. Every path invokes the caller's callback,
 * either at once or from the ad's dismiss or fail-to-show callback. After a shown ad is dismissed
 * or fails to show, the next one is requested.
 */
package com.dravitro.manchestercity.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dravitro.manchestercity.util.ExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdLoader extends BaseAdLoader {
   private final Activity activity;
   private final String interstitialId;
   /**
    * Holds the loaded ad until it is shown or the loader is destroyed; null means no ad is ready.
    */
   private InterstitialAd interstitialAd;
   private boolean interstitialLoadFailed;
   /**
    * Starts at 1 and rises on each gated call; an ad is due when it is a multiple of the interval.
    */
   private int intersCount;

   public void onDestroyed() {
      // Drops the stored ad before the base teardown, so a later show call finds nothing to show.
      this.interstitialAd = null;
      super.onDestroyed();
   }

   public final void loadInterstitial() {
      String adUnitId = this.isDebuggable() ? "ca-app-pub-3940256099942544/1033173712" : this.interstitialId;
      AdRequest adRequest = (new AdRequest.Builder()).build();
      InterstitialAdLoadCallback callback = new InterstitialAdLoadCallback() {
         public void onAdFailedToLoad(LoadAdError adError) {
            Intrinsics.checkNotNullParameter(adError, "adError");
            String prefix = "loadIntersAd ";
            String erroMs = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
            ExtensionsKt.logMessage(Intrinsics.stringPlus(prefix, erroMs));
            // No retry happens here; the next showInterstitial call clears the flag and loads
            // again.
            InterstitialAdLoader.this.interstitialLoadFailed = true;
         }

         public void onAdLoaded(InterstitialAd interstitialAd) {
            Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
            ExtensionsKt.logMessage("loadIntersAd onAdLoaded");
            InterstitialAdLoader.this.interstitialAd = interstitialAd;
         }
      };
      // The result arrives later through the callback, so a showInterstitial call made right after
      // this can still find no ad.
      InterstitialAd.load(this.activity, adUnitId, adRequest, callback);
   }

   public final void showInterstitial(Integer perInterstitial, Function0<Unit> intersFinished) {
      Intrinsics.checkNotNullParameter(intersFinished, "intersFinished");
      // A null interval skips the counter gate and tries to show an ad on every call.
      if (perInterstitial != null) {
         int interval = perInterstitial;
         ++this.intersCount;
         String message = Intrinsics.stringPlus("showIntersAd current intersCount:", this.intersCount);
         ExtensionsKt.logMessage(message);
         // An interval of 0 shows no ad and lets the caller go on at once.
         if (interval == 0) {
            intersFinished.invoke();
            return;
         }

         // With interval 3 the count goes 2 (skip), 3 (show), 4 and 5 (skip), 6 (show): the first
         // ad comes on the second call and then every third call.
         if (this.intersCount % interval != 0) {
            ExtensionsKt.logMessage("showIntersAd intersCount is divisible by 2 ->> return");
            intersFinished.invoke();
            return;
         }
      }

      if (!this.interstitialLoadFailed) {
         Object result;
         InterstitialAd it = this.interstitialAd;
         if (it != null) {
            it.setFullScreenContentCallback(new FullScreenContentCallback() {
               public void onAdShowedFullScreenContent() {
                  ExtensionsKt.logMessage("Inters ad showed fullscreen content.");
               }

               public void onAdDismissedFullScreenContent() {
                  ExtensionsKt.logMessage("Inters ad is dismissed.");
                  // Drops the ad just shown and preloads the next one.
                  InterstitialAdLoader.this.interstitialAd = null;
                  loadInterstitial();
                  intersFinished.invoke();
               }

               public void onAdFailedToShowFullScreenContent(AdError adError) {
                  String message = Intrinsics.stringPlus("Inters ad onAdFailedToShowFullScreenContent error: ", adError);
                  ExtensionsKt.logMessage(message);
                  InterstitialAdLoader.this.interstitialAd = null;
                  loadInterstitial();
                  // Undoing the increment makes the next gated call try again at the same count.
                  --intersCount;
                  intersFinished.invoke();
               }
            });
            it.show(this.getActivity());
            result = Unit.INSTANCE;
         } else {
            result = null;
         }

         if (result == null) {
            // No ad was ready, so the count is rolled back and the next call retries at the same
            // position.
            --this.intersCount;
            intersFinished.invoke();
         }

      } else {
         String message = "showIntersAd isIntersLoadFailed:" + this.interstitialLoadFailed + " ->> return";
         ExtensionsKt.logMessage(message);
         // Clearing the flag and starting a new load lets a later call find an ad; this call shows
         // nothing.
         this.interstitialLoadFailed = false;
         this.loadInterstitial();
         intersFinished.invoke();
      }
   }

   /**
    * The interstitial gate: with ads off the callback runs at once; otherwise the interstitial
    * frequency set from remote config ("city_inters_freq") is the interval between shown ads.
    */
   public final void showInterstitial(boolean adsEnabled, Function0<Unit> callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      if (!adsEnabled) {
         callback.invoke();
         return;
      }
      // The frequency is boxed so that the call goes to the interval overload above.
      showInterstitial(Integer.valueOf(com.dravitro.manchestercity.MyApp.getIntersFrequency()), callback);
   }

   public final Activity getActivity() {
      return this.activity;
   }

   public InterstitialAdLoader(Activity activity, String intersId) {
      super(activity);
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(intersId, "intersId");
      this.activity = activity;
      this.interstitialId = intersId;
      // Starting at 1 brings the first ad one call earlier than a start at 0 would.
      this.intersCount = 1;
   }
}
