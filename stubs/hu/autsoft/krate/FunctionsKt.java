// Stand-in for Krate 1.x's delegate functions (file facade FunctionsKt; not served): booleanPref(key, default) and
// intPref(key, default), each a property delegate over the krate's SharedPreferences.
package hu.autsoft.krate;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class FunctionsKt {
    private FunctionsKt() {
    }

    public static ReadWriteProperty<SimpleKrate, Boolean> booleanPref(
            final SimpleKrate krate, final String key, final boolean defaultValue) {
        return new ReadWriteProperty<SimpleKrate, Boolean>() {
            @Override
            public Boolean getValue(SimpleKrate thisRef, KProperty<?> property) {
                return krate.getSharedPreferences().getBoolean(key, defaultValue);
            }

            @Override
            public void setValue(SimpleKrate thisRef, KProperty<?> property, Boolean value) {
                krate.getSharedPreferences().edit().putBoolean(key, value).apply();
            }
        };
    }

    public static ReadWriteProperty<SimpleKrate, Integer> intPref(
            final SimpleKrate krate, final String key, final int defaultValue) {
        return new ReadWriteProperty<SimpleKrate, Integer>() {
            @Override
            public Integer getValue(SimpleKrate thisRef, KProperty<?> property) {
                return krate.getSharedPreferences().getInt(key, defaultValue);
            }

            @Override
            public void setValue(SimpleKrate thisRef, KProperty<?> property, Integer value) {
                krate.getSharedPreferences().edit().putInt(key, value).apply();
            }
        };
    }
}
