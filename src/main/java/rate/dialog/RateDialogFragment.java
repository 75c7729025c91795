/*
 * Shows a non-cancelable dialog with a star rating bar, a rate button and a close button, and
 * records in preferences once the user has rated. The host creates it with its activity and calls
 * showRateIfDue or showRateDialog. showRateIfDue bumps a stored call count and shows the dialog
 * only on multiples of the interval, and only while no rating is recorded. showRateDialog shows it
 * without those checks. Once the view exists, listeners keep the user's star value in a field. The
 * rate button sends four or more stars to the store page and answers lower ratings with a toast,
 * then marks the app as rated and closes.
 */
package rate.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.willy.ratingbar.BaseRatingBar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import lib.logging.debug.DebugLogger;
import lib.rate.databinding.RateDialogBinding;

/**
 * Dialog asking the user to rate the app, shown through
 * {@link RateDialogFragment#showRateDialog()} or {@link RateDialogFragment#showRateIfDue(int)}
 */
public final class RateDialogFragment extends DialogFragment {
  /**
   * Last star value the user picked; 0 means none yet, which makes the rate button do nothing.
   */
  private float rating;
  /**
   * View binding, set only between onCreateView and onDestroyView.
   */
  private RateDialogBinding binding;
  /**
   * Assigned in onViewCreated and in showRateIfDue; the rate button handler reads it.
   */
  private RatePrefManager ratePrefManager;
  /**
   * Activity whose support fragment manager hosts the dialog; null for instances built by the
   * no-arg constructor.
   */
  private final FragmentActivity fragmentActivity;

  /**
   * @param fragmentActivity is the Activity needed for the Fragment show the Dialog
   */
  public RateDialogFragment(FragmentActivity fragmentActivity) {
    super();
    Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
    this.fragmentActivity = fragmentActivity;
  }

  /**
   * Used by the fragment manager to re-create the shown dialog after rotation or process restore.
   */
  public RateDialogFragment() {
    this.fragmentActivity = null;
  }

  /**
   * Returns the binding and fails fast if called outside the view's lifetime.
   */
  private final RateDialogBinding requireBinding() {
    RateDialogBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    return binding;
  }

  /**
   * Tries the Play Store app first by limiting the intent to its package. If that app is absent,
   * startActivity throws ActivityNotFoundException and the same details page opens through a web
   * URL instead. Without an activity there is no package name, so only the dismiss runs.
   */
  private final void openStore() {
    Activity activity = this.getActivity();
    String packageName = null;
    if(activity != null) {
      packageName = activity.getPackageName();
    }

    if(packageName != null) {
      try {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Intrinsics.stringPlus("market://details?id=", packageName)));
        intent.setPackage("com.android.vending");
        this.startActivity(intent);
      }
      catch(ActivityNotFoundException e) {
        this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", packageName))));
      }
    }

    this.dismiss();
  }

  private static final void onCloseClicked(RateDialogFragment fragment, View view) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    fragment.dismiss();
  }

  private static final void onRatingChanged(RateDialogFragment fragment, BaseRatingBar ratingBar, float rating, boolean fromUser) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // Only user touches are stored, so rating changes made in code leave the chosen value as it
    // was.
    if(fromUser) {
      fragment.rating = rating;
    }
  }

  private static final void onRateClicked(RateDialogFragment fragment, View view) {
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // With no star chosen the click is ignored and the dialog stays open.
    if(fragment.rating == 0.0F) {
      return;
    }
    // Example: 4 or 5 stars open the store, while 3.5 stars only shows the toast. Either way the
    // app is then marked as rated, so showRateIfDue stops showing the dialog.
    if(fragment.rating >= 4.0F) {
      fragment.openStore();
    }
    else {
      // A duration of 0 is a short toast.
      Toast.makeText(fragment.getActivity(), fragment.getString(RateDialogTextId.text), 0).show();
    }

    RatePrefManager prefManager = fragment.ratePrefManager;
    if(prefManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ratePrefManager");
      prefManager = null;
    }

    prefManager.setAlreadyRated(true);
    fragment.dismiss();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Inflated without attaching; the dialog fragment places the returned root itself.
    this.binding = RateDialogBinding.inflate(inflater, container, false);
    ConstraintLayout root = this.requireBinding().getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return (View)root;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the binding drops view references once the view is gone; requireBinding fails until
    // a new view is created.
    this.binding = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    final RateDialogFragment fragment = this;

    this.requireBinding().closeButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      public final void onClick(View clickedView) {
        RateDialogFragment.onCloseClicked(fragment, clickedView);
      }
    }));
    this.requireBinding().ratingBar.setOnRatingChangeListener((BaseRatingBar.OnRatingChangeListener)(new BaseRatingBar.OnRatingChangeListener() {
      public final void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        RateDialogFragment.onRatingChanged(fragment, ratingBar, rating, fromUser);
      }
    }));
    KProperty<Object>[] delegatedProperties = RatePrefManager.properties;
    Context context = this.requireContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
    // Also created here because an instance restored through the no-arg constructor never ran
    // showRateIfDue, and the rate button needs it.
    this.ratePrefManager = new RatePrefManager(context);
    this.requireBinding().rateButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
      public final void onClick(View clickedView) {
        RateDialogFragment.onRateClicked(fragment, clickedView);
      }
    }));
    Dialog dialog = this.getDialog();
    if(dialog != null) {
      Window window = dialog.getWindow();
      if(window != null) {
        // Replaces the dialog window's default background with the dialog's own drawable.
        window.setBackgroundDrawableResource(RateDialogBackgroundId.background);
      }
    }

    dialog = this.getDialog();
    if(dialog != null) {
      // Back presses and outside touches no longer close the dialog, so only the close and rate
      // buttons do.
      dialog.setCancelable(false);
    }
  }

  /**
   * Will show the Rate dialog
   */
  public final void showRateDialog() {
    // Shows the dialog without checking the count or the rated flag; it needs the activity from
    // the one-argument constructor.
    this.show(this.fragmentActivity.getSupportFragmentManager(), "RATE_TAG");
  }

  /**
   * Will show the rate dialog only if this is the "rate-interval"
   * And if the dialog is not already rated
   * @param interval is the intervals between each call which show the Dialog
   */
  public final void showRateIfDue(int interval) {
    // Built from the host activity because the fragment has no context of its own before it is
    // shown.
    this.ratePrefManager = new RatePrefManager((Context)this.fragmentActivity);
    RatePrefManager prefManager = this.ratePrefManager;
    if (prefManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ratePrefManager");
      prefManager = null;
    }

    // The count is incremented and stored on every call, whether or not the dialog is shown.
    int rateCount = prefManager.getCurRateCount() + 1;

    prefManager = this.ratePrefManager;
    if (prefManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ratePrefManager");
      prefManager = null;
    }

    prefManager.setCurRateCount(rateCount);

    // Example with interval 3: counts 1 and 2 only log, and count 3 shows the dialog unless
    // already rated; 6, 9 and so on do the same. The interval must be nonzero, since zero makes
    // the modulo throw ArithmeticException.
    if(rateCount % interval == 0) {
      prefManager = this.ratePrefManager;
      if(prefManager == null) {
        Intrinsics.throwUninitializedPropertyAccessException("ratePrefManager");
        prefManager = null;
      }

      if(!prefManager.isAlreadyRated()) {
        DebugLogger.log("show rate dialog");
        this.show(this.fragmentActivity.getSupportFragmentManager(), "RATE_TAG");
      }
      else {
        DebugLogger.log("rate dialog is already shown");
      }
    }
    else {
      DebugLogger.log("rateCount is not divisible by the given interval, rateCount:" + rateCount + "  interval:" + interval);
    }
  }
}
