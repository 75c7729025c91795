/*
 * Keeps one ongoing, low-priority notification for the app and an on/off switch for it in shared
 * preferences. showNotification remembers its last title, message, icon and color in companion
 * fields, builds the notification, and posts it only when the switch is on. setNotificationEnabled
 * writes the switch, then either re-posts from those remembered fields or cancels the
 * notification. Both use the id 321, so a new post replaces the old one and the cancel removes it.
 * The preference file name and key are both prefixed with the package name, and a switch that was
 * never written reads as enabled.
 */
package app.notification

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

class NotificationHelper {


    companion object {

        /**
         * These hold the last values passed to showNotification and stay null until it has run
         * once; setNotificationEnabled needs all four to re-post.
         */
        var title: String? = null
        var message: String? = null
        var icon: Int? = null
        var color: Int? = null

        fun setNotificationEnabled(activity: Activity, bValue: Boolean) {
            val sharedPref = activity.getSharedPreferences(activity.packageName + "notification_pref_name", Context.MODE_PRIVATE)
            val editor = sharedPref.edit()
            editor?.putBoolean(activity.packageName + "notification_pref_key_name", bValue)?.apply()
            // This reads back the value just written, because apply() updates the in-memory
            // preferences at once, so isEnabled equals bValue here.
            val isEnabled: Boolean = sharedPref.getBoolean(activity.packageName + "notification_pref_key_name", true)
            if (isEnabled) {
                // Re-shows the last notification only if one was shown before
                showNotification(activity, Companion.title ?: return, Companion.message ?: return, Companion.icon ?: return, Companion.color ?: return)
            } else {
                val notificationManager = NotificationManagerCompat.from(activity)
                // This is the same id that showNotification passes to notify, so the ongoing
                // notification is removed.
                notificationManager.cancel(321)
            }
        }

        fun showNotification(context: Context, title: String, message: String, @DrawableRes icon: Int, @ColorInt color: Int) {
            // The values are stored before the enabled check, so a call made while the switch is
            // off is still remembered and shown once the switch is turned back on.
            Companion.title = title
            Companion.message = message
            Companion.icon = icon
            Companion.color = color
            // Notification channels exist only from Android O, and creating a channel whose id
            // already exists does not add a second one, so running this on every call is allowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel("notification_channel_id", "notification_channel_name", NotificationManager.IMPORTANCE_LOW)
                notificationChannel.description = "notification_channel_description"
                val notificationManager = (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                notificationManager.createNotificationChannel(notificationChannel)
            }
            val notificationIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            // This marks intents started by a tap on the notification; if the package has no
            // launch intent, the safe call skips it.
            notificationIntent?.putExtra("notification_clicked_event","notification_clicked_event")
            // FLAG_UPDATE_CURRENT makes an existing PendingIntent with request code 0 take the new
            // intent's extras instead of keeping the old ones.
            val pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            // This can be null when the resource is not a bitmap, for example a vector drawable,
            // and the notification then has no large icon.
            val largeIcon: Bitmap? = BitmapFactory.decodeResource(context.resources, icon)
            // The notification is ongoing, so the user cannot swipe it away, and only the cancel
            // in setNotificationEnabled removes it.
            val notification = NotificationCompat.Builder(context, "notification_channel_id")
                    .setSmallIcon(icon)
                    .setColor(color)
                    .setLargeIcon(largeIcon)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setContentIntent(pendingIntent)
                    .setOngoing(true)
            val sharedPref = context.getSharedPreferences(context.packageName + "notification_pref_name", Context.MODE_PRIVATE)
            val isEnabled: Boolean = sharedPref.getBoolean(context.packageName + "notification_pref_key_name", true)
            // This check comes after the builder, so the remembered fields are updated even when
            // nothing is posted.
            if(!isEnabled){
                return
            }
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.notify(321, notification.build())
        }

        fun isNotificationEnabled(context: Activity): Boolean {
            val sharedPref = context.getSharedPreferences(context.packageName + "notification_pref_name", Context.MODE_PRIVATE)
            return sharedPref.getBoolean(context.packageName + "notification_pref_key_name", true)
        }
    }
}
