package lib.rate;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import rate.dialog.RateDialogFragment;

/**
 * Entry point to the rate dialog: shows it on demand, or counts calls and shows it on every
 * interval-th one until the user has rated.
 */
public final class RateHelper {
  private final FragmentActivity activity;

  public RateHelper(FragmentActivity activity) {
    // A null activity throws here rather than later, when a dialog is built.
    Intrinsics.checkNotNullParameter(activity, "activity");
    this.activity = activity;
  }

  /**
   * Shows the rate dialog now, whether or not the user has rated before.
   */
  public final void showRateDialog() {
    // Each call builds a new fragment; this helper holds nothing but the activity.
    new RateDialogFragment(activity).showRateDialog();
  }

  /**
   * Adds one to the stored count and shows the dialog when the count is a multiple of interval
   * and the app is not rated yet. interval must not be 0.
   */
  public final void incrementCounter(int interval) {
    // The count is not held in this object, because each call uses a new fragment.
    new RateDialogFragment(activity).showRateIfDue(interval);
  }
}
