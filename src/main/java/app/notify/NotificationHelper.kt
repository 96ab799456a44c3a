/*
 * Builds and posts the app's notifications, one method per kind: ambulance alerts and general
 * messages open DashboardActivity, message alerts open CQMessageListActivity, and leave updates
 * open LeavesListActivity. Each posting method first registers its channel on Android O and later.
 * It then fills a compat builder with icon, accent colour, text and a big-text style, wraps the
 * target activity Intent in a PendingIntent, and posts under a fixed id per method, so a newer
 * notification from the same method replaces the older one. createLocationChannel only registers a
 * channel and posts nothing.
 */
package app.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import app.model.LeaveModel
import com.brisazo.ambulanceapp.modules.tellaRio.CQMessageListActivity
import com.brisazo.ambulanceapp.modules.dashboard.DashboardActivity
import com.brisazo.ambulanceapp.modules.leave.list.LeavesListActivity
import com.brisazo.newmhemsapp.R
import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.app.NotificationCompat.Builder

object NotificationHelper {
    fun showAmbulanceNotification(context: Context,title:String,message:String) {
        // The sound is addressed as an android.resource URI built from the raw resource id, so the
        // same Uri can be handed both to the channel on O and later and to the builder on older
        // versions.
        val alarmSound: Uri = Uri.parse("android.resource://com.example.fieldservice/${R.raw.ambulancenotification}")
        // The pattern alternates off and on durations in milliseconds: wait 0 ms, then vibrate for
        // 500 ms.
        val vibrationPattern = longArrayOf(0, 500)
        val channelId = "ambulance_channel"
        // Channels exist only from Android O; below it the builder's channel id is ignored, and
        // sound and vibration come from the builder calls further down. Once a channel id is
        // registered, creating it again does not change its sound or vibration, so edits here
        // reach only fresh installs or a new channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel =
                NotificationChannel(
                    channelId,
                    context.getString(R.string.general_channel_name),
                    importance
                )
            // Gives the channel sound alarm usage, so it is routed as alarm audio rather than as
            // an ordinary notification sound.
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as
                        NotificationManager
            mChannel.vibrationPattern = vibrationPattern
            mChannel.enableVibration(true)
            mChannel.setSound(alarmSound, audioAttributes)
            notificationManager.createNotificationChannel(mChannel)
        }
        var builder = Builder(context, channelId)
        // Setting the action to the current time makes each Intent unequal to earlier ones, so
        // even though every call uses request code 0, getActivity creates a new PendingIntent
        // instead of matching and updating an existing one. CLEAR_TOP with SINGLE_TOP brings a
        // running instance forward and delivers the intent to it instead of stacking a new copy.
        val intent = Intent(context, DashboardActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            action = System.currentTimeMillis().toString()
        }
        // From Android S a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
        // there; older versions get only FLAG_UPDATE_CURRENT.
        val pendingFlag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(context, 0, intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), pendingFlag)
        builder.setSmallIcon(R.drawable.ic_notification)
        // auto cancel when tapped
        builder.setAutoCancel(true)
        builder.setContentIntent(pendingIntent)
        builder.setContentText(message)
        builder.setContentTitle(title)
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setColor(ContextCompat.getColor(context, R.color.colorAccent))
        // Builder vibration and sound take effect only below Android O; on newer versions the
        // channel settings registered above apply instead.
        builder.setVibrate(vibrationPattern)
        builder.setSound(alarmSound)// sound associated with Notification
        val bigTextSyle = BigTextStyle()
        bigTextSyle.setBigContentTitle(title)
        bigTextSyle.bigText(message)
        builder.setStyle(bigTextSyle)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posting with a fixed id replaces any notification from an earlier call of this method
        // that is still shown, so at most one is visible at a time.
        manager.notify(100, builder.build())
    }

    fun showMqMessageNotification(context: Context,title:String,message:String) {
        val alarmSound: Uri = Uri.parse("android.resource://com.example.fieldservice/${R.raw.mqmessagenotification}")
        val channelId = "mq_message_channel"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            // The user-visible channel name is the raw id string here, unlike the ambulance
            // channel, which takes its name from a string resource.
            val notificationChannel =
                NotificationChannel(channelId, channelId, importance)
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // No vibration pattern is set, so the channel vibrates with the system default
            // pattern.
            notificationChannel.enableVibration(true)
            notificationChannel.setSound(alarmSound, audioAttributes)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val builder = Builder(context, channelId)
        val intent = Intent(context, CQMessageListActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            action = System.currentTimeMillis().toString()
        }
        // FLAG_ONE_SHOT lets the PendingIntent be sent only once; FLAG_IMMUTABLE is passed on
        // every version here, and the timestamp action keeps each PendingIntent distinct.
        val pendingFlag = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(context, 0, intent, pendingFlag)
        builder.setSmallIcon(R.drawable.ic_notification)
        // auto cancel when tapped
        builder.setAutoCancel(true)
        builder.setContentIntent(pendingIntent)
        builder.setContentText(message)
        builder.setContentTitle(title)
        builder.setColor(ContextCompat.getColor(context, R.color.colorAccent))
        builder.setSound(alarmSound)// sound associated with Notification
        val bigTextSyle = BigTextStyle()
        bigTextSyle.setBigContentTitle(title)
        bigTextSyle.bigText(message)
        builder.setStyle(bigTextSyle)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A fixed id, so a new message notification replaces the one from an earlier call if it is
        // still shown.
        manager.notify(114, builder.build())
    }

    fun showGeneralNotification(context: Context,title:String,message:String) {
        val channelId = "general_channel"
        // This channel sets no sound or vibration, so it gets the system defaults for high
        // importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel =
                NotificationChannel(channelId, channelId, importance)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val builder = Builder(context, channelId)
        val intent = Intent(context, DashboardActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            action = System.currentTimeMillis().toString()
        }
        val pendingFlag = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(context, 0, intent, pendingFlag)
        builder.setSmallIcon(R.drawable.ic_notification)
        // auto cancel when tapped
        builder.setAutoCancel(true)
        builder.setContentIntent(pendingIntent)
        builder.setContentText(message)
        builder.setContentTitle(title)
        builder.setColor(ContextCompat.getColor(context, R.color.colorAccent))
        val bigTextSyle = BigTextStyle()
        bigTextSyle.setBigContentTitle(title)
        bigTextSyle.bigText(message)
        builder.setStyle(bigTextSyle)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A fixed id, so only the latest general notification stays visible.
        manager.notify(110, builder.build())
    }

    /**
     * leaveState is compared against the int values of LeaveModel.LeaveStatus; the caller's
     * message becomes the title, while the body text is generated from the state.
     */
    fun showLeaveStatusNotification(leaveState:Int,context: Context,message:String) {
        val channelId = "leave_channel"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel =
                NotificationChannel(channelId, channelId, importance)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val builder = Builder(context, channelId)
        val intent = Intent(context, LeavesListActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            action = System.currentTimeMillis().toString()
        }
        val pendingFlag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(context, 0, intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), pendingFlag)
        builder.setSmallIcon(R.drawable.ic_notification)
        // auto cancel when tapped
        builder.setAutoCancel(true)
        builder.setContentIntent(pendingIntent)
        val bigTextSyle = BigTextStyle()
        // Maps the state to a label. Any value matching none of the four listed statuses falls
        // through to the else branch, giving "Your leave status is Pending".
        bigTextSyle.bigText("Your leave status is ${when(leaveState){
            LeaveModel.LeaveStatus.APPLIED.value -> "Applied"
            LeaveModel.LeaveStatus.APPROVED.value -> "Approved"
            LeaveModel.LeaveStatus.REJECTED.value -> "Rejected"
            LeaveModel.LeaveStatus.CANCEL.value -> "Canceled"
            else -> "Pending"
        }}")
        builder.setStyle(bigTextSyle)
        // The collapsed text repeats the same mapping, so a new status has to be added to both
        // when blocks to keep the texts in step.
        builder.setContentText("Your leave status is ${when(leaveState){
            LeaveModel.LeaveStatus.APPLIED.value -> "Applied"
            LeaveModel.LeaveStatus.APPROVED.value -> "Approved"
            LeaveModel.LeaveStatus.REJECTED.value -> "Rejected"
            LeaveModel.LeaveStatus.CANCEL.value -> "Canceled"
            else -> "Pending"
        }}")
        builder.setContentTitle(message)
        builder.setColor(ContextCompat.getColor(context, R.color.colorAccent))
        val bigTextSyle2 = BigTextStyle()
        bigTextSyle2.setBigContentTitle(message)
        builder.setStyle(bigTextSyle2)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A fixed id shared by all leave updates, so each new status replaces the previous
        // notification.
        manager.notify(105, builder.build())
    }

    /**
     * Unlike the other methods, registration is guarded by a lookup: the channel is created only
     * when getNotificationChannel returns null, and below Android O nothing happens at all.
     */
    fun createLocationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel = notificationManager.getNotificationChannel("location_channel")
            if (notificationChannel==null) {
                val newNotificationChannel =
                    NotificationChannel("location_channel", "location_channel", NotificationManager.IMPORTANCE_HIGH)
                notificationManager.createNotificationChannel(newNotificationChannel)
            }

        }
    }
}
