/*
 * Shows one banner AdView inside a LinearLayout supplied by the caller and ties the view's pause,
 * resume and destroy to activity lifecycle events. After construction, loadBanner fills the
 * container, sets the size and unit id, requests an ad and registers BaseAdLoader's lifecycle
 * callbacks. From then on those callbacks drive onPaused, onResumed and onDestroyed below.
 */
package com.dravitro.manchestercity.ads;

import android.app.Activity;
import android.app.Application;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.dravitro.manchestercity.util.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdLoader extends BaseAdLoader {
   private final Activity activity;
   private final LinearLayout container;
   private final String bannerId;
   /**
    * Built once in the constructor from the activity and reused by every loadBanner call.
    */
   private final AdView adView;

   public void onDestroyed() {
      ExtensionsKt.logMessage("AdMobBannerLoader destroy");
      this.adView.destroy();
   }

   public void onPaused() {
      ExtensionsKt.logMessage("AdMobBannerLoader pause");
      this.adView.pause();
   }

   public void onResumed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      ExtensionsKt.logMessage("AdMobBannerLoader resume");
      this.adView.resume();
   }

   public final void loadBanner() {
      // Clearing first leaves the container holding only this AdView, even when loadBanner runs
      // again.
      this.container.removeAllViews();
      this.container.addView(this.adView);
      this.adView.setAdSize(AdSize.BANNER);
      // Debuggable builds use the fixed debug unit id in place of bannerId.
      String adUnitId = this.isDebuggable() ? "ca-app-pub-3940256099942544/6300978111" : this.bannerId;
      this.adView.setAdUnitId(adUnitId);
      AdRequest adRequest = (new AdRequest.Builder()).build();
      this.adView.loadAd(adRequest);
      this.adView.setAdListener(new BannerAdListener());
      Application application = this.activity.getApplication();
      // Each call registers a new callbacks object, which unregisters itself only when an activity
      // of the loader's class is destroyed.
      application.registerActivityLifecycleCallbacks(this.createLifecycleCallbacks());
   }

   public BannerAdLoader(Activity activity, LinearLayout container, String bannerId) {
      super(activity);
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(container, "container");
      Intrinsics.checkNotNullParameter(bannerId, "bannerId");
      this.activity = activity;
      this.container = container;
      this.bannerId = bannerId;
      this.adView = new AdView(activity);
   }
}
