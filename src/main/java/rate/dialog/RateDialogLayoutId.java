/*
 * Holds a layout resource id as a constant set once at class load.
 */
package rate.dialog;

public final class RateDialogLayoutId {
  public static final int layout;

  static {
    layout = 2131558564;
  }
}
