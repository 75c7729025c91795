// Stand-in for OneSignal 4.x OneSignal (minified `t2`; not served): keeps the context and the app id, nothing more.
package com.onesignal;

import android.content.Context;

public final class t2 {
    private static Context appContext;
    private static String appId;

    private t2() {
    }

    /** initWithContext */
    public static synchronized void K0(Context context) {
        appContext = context.getApplicationContext();
    }

    /** setAppId */
    public static synchronized void w1(String id) {
        appId = id;
    }
}
