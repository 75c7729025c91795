// Stand-in for Krate 1.x's delegate functions (minified file facade `f.a.a.a`; not served): a = booleanPref(key,
// default), b = intPref(key, default), each a property delegate over the krate's SharedPreferences.
package f.a.a;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class a {
    private a() {
    }

    public static ReadWriteProperty<c_2, Boolean> a(final c_2 krate, final String key, final boolean defaultValue) {
        return new ReadWriteProperty<c_2, Boolean>() {
            @Override
            public Boolean getValue(c_2 thisRef, KProperty<?> property) {
                return krate.getSharedPreferences().getBoolean(key, defaultValue);
            }

            @Override
            public void setValue(c_2 thisRef, KProperty<?> property, Boolean value) {
                krate.getSharedPreferences().edit().putBoolean(key, value).apply();
            }
        };
    }

    public static ReadWriteProperty<c_2, Integer> b(final c_2 krate, final String key, final int defaultValue) {
        return new ReadWriteProperty<c_2, Integer>() {
            @Override
            public Integer getValue(c_2 thisRef, KProperty<?> property) {
                return krate.getSharedPreferences().getInt(key, defaultValue);
            }

            @Override
            public void setValue(c_2 thisRef, KProperty<?> property, Integer value) {
                krate.getSharedPreferences().edit().putInt(key, value).apply();
            }
        };
    }
}
