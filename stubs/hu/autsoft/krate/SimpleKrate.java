// Stand-in for Krate 1.x SimpleKrate (not served): owns the SharedPreferences that the FunctionsKt delegates
// read and write (the named file, or the app's default preferences when the name is null).
package hu.autsoft.krate;

import android.content.Context;
import android.content.SharedPreferences;

public class SimpleKrate {
    private final SharedPreferences sharedPreferences;

    public SimpleKrate(Context context, String name) {
        Context app = context.getApplicationContext();
        String fileName = name != null ? name : app.getPackageName() + "_preferences";
        this.sharedPreferences = app.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }
}
