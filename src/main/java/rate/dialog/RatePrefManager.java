/*
 * Stores two rate-dialog values through Krate preference delegates: whether the user has rated,
 * default false, and a call counter, default 0. Each getter and setter passes its delegate the
 * matching entry of the static property array. The array order must therefore stay with index 0
 * for the rated flag and index 1 for the counter.
 */
package rate.dialog;

import android.content.Context;

import hu.autsoft.krate.FunctionsKt;
import hu.autsoft.krate.SimpleKrate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class RatePrefManager extends SimpleKrate {
  private final ReadWriteProperty alreadyRatedPref;

  /**
   * Property references handed to the delegates; the getters and setters index them in the order
   * set by the static block.
   */
  static final KProperty<Object>[] properties;

  private final ReadWriteProperty rateCountPref;

  public final int getCurRateCount() {
    return ((Number)this.rateCountPref.getValue(this, properties[1])).intValue();
  }

  public final boolean isAlreadyRated() {
    return ((Boolean)this.alreadyRatedPref.getValue(this, properties[0])).booleanValue();
  }

  public final void setAlreadyRated(boolean value) {
    this.alreadyRatedPref.setValue(this, properties[0], value);
  }

  public final void setCurRateCount(int value) {
    this.rateCountPref.setValue(this, properties[1], value);
  }

  static {
    KProperty[] delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(RatePrefManager.class, "isAlreadyRated", "isAlreadyRated()Z", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(RatePrefManager.class, "curRateCount", "getCurRateCount()I", 0))};
    properties = delegatedProperties;
  }

  public RatePrefManager(Context context) {
    super(context, null);
    Intrinsics.checkNotNullParameter(context, "context");
    // The string keys name the stored values; changing one leaves values saved under the old key
    // unread.
    this.alreadyRatedPref = FunctionsKt.booleanPref(this, "isAlreadyRated", false);
    this.rateCountPref = FunctionsKt.intPref(this, "curRateCount", 0);
  }
}
