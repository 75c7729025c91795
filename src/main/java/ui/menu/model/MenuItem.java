/*
 * Value holder for one menu entry: its label, an optional icon resource id and a click listener.
 * Equality, hashing and the text form all cover all three fields.
 */
package ui.menu.model;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItem {
  private String text;
  private Integer icon;
  private View.OnClickListener onClickListener;
  public MenuItem(String text, Integer icon, View.OnClickListener onClickListener) { this.text = text; this.icon = icon; this.onClickListener = onClickListener; }

  public final Integer getIcon() {
    return this.icon;
  }

  public final View.OnClickListener getOnClickListener() {
    return this.onClickListener;
  }

  public final String getText() {
    return this.text;
  }

  /**
   * Two items are equal when text, icon and listener each match null-safely; the listener is
   * compared with its own equals.
   */
  public boolean equals(Object other) {
    if(this != other) {
      if (other instanceof MenuItem) {
        MenuItem otherItem = (MenuItem)other;
        if (Intrinsics.areEqual(this.text, otherItem.text) && Intrinsics.areEqual(this.icon, otherItem.icon) && Intrinsics.areEqual(this.onClickListener, otherItem.onClickListener)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  /**
   * Combines field hashes as (text*31 + icon)*31 + listener, with null counting as 0. For example,
   * null text, icon 5 and a null listener give (0*31+5)*31+0 = 155.
   */
  public int hashCode() {
    String text = this.text;
    int iconHash = 0;
    int hash;
    if (text != null) {
      hash = text.hashCode();
    } else {
      hash = 0;
    }

    int textPart = hash * 31;
    Integer icon = this.icon;
    if (icon != null) {
      iconHash = icon.hashCode();
    }

    hash = (textPart + iconHash) * 31;
    View.OnClickListener listener = this.onClickListener;

    return hash + (listener != null? listener.hashCode():0);
  }

  public String toString() {
    return "MenuItem(text=" + this.text + ", icon=" + this.icon + ", onClickListener=" + this.onClickListener + ")";
  }
}
