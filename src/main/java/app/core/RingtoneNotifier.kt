/*
 * Posts a notification for a ringtone that, when tapped, opens MainActivitySam with the ringtone
 * id as an extra. The single static method creates the channel, builds the launch intent and its
 * PendingIntent, picks a random title and text from eleven fixed messages that embed the ringtone
 * name, then posts under the ringtone id. Because the id is also the notification id, posting
 * again for the same ringtone replaces the earlier notification instead of adding a second one.
 */
package app.core

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.MainActivitySam
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.R
import com.samsung.s8.s9.s10.note8.note9.stock.ringtone.data.model.NotificationMessage

// Abstract so it is never instantiated; only the static helper is used
abstract class RingtoneNotifier {
    companion object {
        @JvmStatic
        fun showRingtoneNotification(context: Context, ringtoneName: String, id: Int) {

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Create notification channel for Android Oreo and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel that already exists changes nothing apart from its label, so
                // repeating this on every post is allowed; the importance is fixed once the
                // channel is first created.
                notificationManager.createNotificationChannel(
                    NotificationChannel("daily_ringtone", "Daily Ringtone", NotificationManager.IMPORTANCE_DEFAULT)
                )
            }

            val intent = Intent(context, MainActivitySam::class.java).apply {
                // NEW_TASK is needed when the context is not an Activity; CLEAR_TASK discards the
                // existing task so the activity starts fresh with this intent.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra("ringtoneId", id)
            }

            // The ringtone id as request code gives each ringtone its own PendingIntent, so every
            // open notification launches with its own id. FLAG_UPDATE_CURRENT rewrites the extra
            // of a later one for the same ringtone. FLAG_IMMUTABLE is required from Android 12 on.
            val pendingIntent = PendingIntent.getActivity(
                context,
                id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // TODO : Localize This string
            val notificationMessages = listOf(
                NotificationMessage("Time’s Up! ⏰", "\"$ringtoneName\" is ringing! Let’s get things done!"),
                NotificationMessage("Hey, Listen! 🎵", "Your favorite tune \"$ringtoneName\" is calling. Answer it!"),
                NotificationMessage("Don’t Miss Out!", "\"$ringtoneName\" says it’s time to take action! 🚀"),
                NotificationMessage("Alarm Attack! ⚡", "Defeat procrastination with \"$ringtoneName\"!"),
                NotificationMessage("You Got This! 💪", "\"$ringtoneName\" believes in you. Do the thing!"),
                NotificationMessage("Sound Check! 🔊", "Playing \"$ringtoneName\"—because you’re awesome!"),
                NotificationMessage("Wakey Wakey! ☀️", "Rise and shine! \"$ringtoneName\" has your back."),
                NotificationMessage("Reminder Queen/King 👑", "Another alert from \"$ringtoneName\". Stay legendary!"),
                NotificationMessage("Let’s Get Moving 🏃", "The \"$ringtoneName\" ringtone is here to kickstart your day! 💪🔥"),
                NotificationMessage("Stay On Track 🎵", "Reminder: \"$ringtoneName\" is playing. Keep up the good work! 👏"),
                NotificationMessage("Sound Check 🎵", "You’re rocking \"$ringtoneName\" today. Time to roll! 🚀")

            )

            // get Random Message for create Notification
            val randomMessage = notificationMessages
                .random()

            // The channel id must match the one created above, otherwise the notification is not
            // shown on Android 8 and later; auto-cancel removes it once it is tapped.
            val builder = NotificationCompat.Builder(context, "daily_ringtone")
                .setSmallIcon(R.drawable.icon_baren_foreground)
                .setContentTitle(randomMessage.title)
                .setContentText(randomMessage.message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)

            notificationManager.notify(id, builder.build())
        }

    }
}
