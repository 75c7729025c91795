package com.dravitro.manchestercity.notification;

import android.app.Notification;

import com.google.android.exoplayer2.ui.l_2;
import com.google.android.exoplayer2.ui.n_2;

public final class PlaybackNotificationListener implements l_2.g_2 {

    @Override
    public void a(int notificationId, Notification notification, boolean ongoing) {
        i.a0.d.l_2.e(notification, "notification");
        // Both callbacks forward to the interface defaults and add no behaviour of their own.
        n_2.b(this, notificationId, notification, ongoing);
    }

    @Override
    public void b(int notificationId, boolean dismissedByUser) {
        n_2.a(this, notificationId, dismissedByUser);
    }
}
