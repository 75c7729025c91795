// Stand-in for OneSignal 4.x OneSignal (not served): keeps the context and the app id, nothing more.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    private static Context appContext;
    private static String appId;

    private OneSignal() {
    }

    public static synchronized void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized void setAppId(String id) {
        appId = id;
    }
}
