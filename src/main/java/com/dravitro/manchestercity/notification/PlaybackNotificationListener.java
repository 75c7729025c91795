/*
 * Notification listener that adds no behaviour of its own: both callbacks defer to the interface's
 * default methods, and the posting callback first requires the notification to be non-null.
 */
package com.dravitro.manchestercity.notification;

import android.app.Notification;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.ui.PlayerNotificationManager.NotificationListener;

public final class PlaybackNotificationListener implements NotificationListener {

    @Override
    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notification, "notification");
        NotificationListener.super.onNotificationPosted(notificationId, notification, ongoing);
    }

    @Override
    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
        // No null check here, since this callback receives no object argument.
        NotificationListener.super.onNotificationCancelled(notificationId, dismissedByUser);
    }
}
