/*
 * Gives the ad loaders a shared lifecycle hook. createLifecycleCallbacks builds an
 * Application.ActivityLifecycleCallbacks that forwards activity resume and pause to onResumed and
 * onPaused. When an activity of the loader's class is destroyed, it calls onDestroyed and
 * unregisters itself. The three hooks are empty here for subclasses to override, and isDebuggable
 * lets them pick a debug ad unit id.
 */
package com.dravitro.manchestercity.ads;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public class BaseAdLoader {
   /**
    * The activity the loader was made for; its class name decides which destroy event tears the
    * loader down.
    */
   private final Activity activity;

   public BaseAdLoader(Activity act) {
      Intrinsics.checkNotNullParameter(act, "act");
      this.activity = act;
   }

   public void onDestroyed() {
   }

   public void onResumed(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   public void onPaused() {
   }

   /**
    * Compares class names, not instances, so any destroyed activity of the same class, such as an
    * earlier instance after a recreation, triggers teardown.
    */
   private boolean isSameActivityClass(Activity activity) {
      String activityClass = this.activity.getClass().getName();
      String argActivityClass = activity.getClass().getName();
      return Intrinsics.areEqual(activityClass, argActivityClass);
   }

   public final Application.ActivityLifecycleCallbacks createLifecycleCallbacks() {
      return new Application.ActivityLifecycleCallbacks() {
         public void onActivityCreated(Activity activity, Bundle bundle) {
            Intrinsics.checkNotNullParameter(activity, "activity");
         }

         public void onActivityStarted(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
         }

         public void onActivityStopped(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
         }

         public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(bundle, "bundle");
         }

         public void onActivityResumed(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Resume and pause are forwarded for every activity in the application, not only the
            // loader's own.
            BaseAdLoader.this.onResumed(activity);
         }

         public void onActivityPaused(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            BaseAdLoader.this.onPaused();
         }

         public void onActivityDestroyed(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            if (BaseAdLoader.this.isSameActivityClass(activity)) {
               BaseAdLoader.this.onDestroyed();
               // Unregistering stops any further forwarding once teardown has run.
               activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
         }
      };
   }

   public final boolean isDebuggable() {
      // True when the application's FLAG_DEBUGGABLE bit is set, as in a typical debug build.
      return (this.activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
   }
}
