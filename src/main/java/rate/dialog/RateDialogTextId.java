/*
 * Holds the string resource id shown as a toast for ratings below four.
 */
package rate.dialog;

public final class RateDialogTextId {
  public static final int text;

  static {
    text = 2131951959;
  }
}
