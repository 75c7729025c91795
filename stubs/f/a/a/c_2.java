// Stand-in for Krate 1.x SimpleKrate (minified `f.a.a.c_2`; not served): owns the SharedPreferences that the
// f.a.a.a delegates read and write (the named file, or the app's default preferences when the name is null).
package f.a.a;

import android.content.Context;
import android.content.SharedPreferences;

public class c_2 {
    private final SharedPreferences sharedPreferences;

    public c_2(Context context, String name) {
        Context app = context.getApplicationContext();
        String fileName = name != null ? name : app.getPackageName() + "_preferences";
        this.sharedPreferences = app.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }
}
