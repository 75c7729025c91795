/*
 * Logs the banner ad's click, close, open, loaded and failed-load events through
 * ExtensionsKt.logMessage and takes no other action; BannerAdLoader attaches one to its AdView.
 */
package com.dravitro.manchestercity.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dravitro.manchestercity.util.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener extends AdListener {

   BannerAdListener() {
   }

   public void onAdClicked() {
      ExtensionsKt.logMessage(" configureBannerAd onAdClicked");
   }

   public void onAdClosed() {
      ExtensionsKt.logMessage(" configureBannerAd onAdClosed");
   }

   public void onAdFailedToLoad(LoadAdError adError) {
      Intrinsics.checkNotNullParameter(adError, "adError");
      // The error is appended with stringPlus, so its toString text is what reaches the log.
      ExtensionsKt.logMessage(Intrinsics.stringPlus(" configureBannerAd onAdFailedToLoad adError: ", adError));
   }

   public void onAdOpened() {
      ExtensionsKt.logMessage(" configureBannerAd onAdOpened");
   }

   public void onAdLoaded() {
      ExtensionsKt.logMessage(" configureBannerAd onAdLoaded");
   }
}
