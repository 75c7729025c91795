/*
 * Holds the drawable resource id used as the rate dialog's window background.
 */
package rate.dialog;

public final class RateDialogBackgroundId {
  public static final int background;

  static {
    background = 2131231032;
  }
}
