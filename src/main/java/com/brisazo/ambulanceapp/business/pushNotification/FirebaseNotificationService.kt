/*
 * Turns incoming Firebase messages into local notifications through NotificationHelper. A data
 * payload that has a "type" key goes to the Call, Leave or CQ notification. A data payload without
 * that key becomes a general notification built from its message fields. With no data, the general
 * notification is built from the notification title and body instead.
 */
package com.brisazo.ambulanceapp.business.pushNotification

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.notify.NotificationHelper

class FirebaseNotificationService : FirebaseMessagingService() {
    private val logTag = "NotificationService"

    override fun onMessageReceived(message: RemoteMessage) {
        Log.d(logTag, "Message received: ${message.notification}")

        val data = message.data
        // A payload whose type matches none of the three cases shows nothing.
        if (!data.isNullOrEmpty() && data.containsKey("type")) {
            // For Leave, a missing status becomes 0, while a non-numeric status makes toInt throw
            // NumberFormatException.
            when (data["type"]) {
                "Call" -> NotificationHelper.showAmbulanceNotification(
                    context = applicationContext,
                    "${data["message"]}",
                    "${data["discription"]}"
                )
                "Leave" -> NotificationHelper.showLeaveStatusNotification(
                    data["status"]?.toInt() ?: 0,
                    context = applicationContext,
                    "${data["message"]}"
                )
                "CQ" -> NotificationHelper.showMqMessageNotification(
                    context = applicationContext,
                    "${data["title"]}",
                    "${data["message"]}",
                )
            }
        } else {
            // Reached when data exists but has no "type" key, or when data is empty.
            if (!message.data.isNullOrEmpty()) {
                Log.d(logTag, "Message data payload: ${message.data}")

                NotificationHelper.showGeneralNotification(
                    context = applicationContext,
                    "${data["message"]}",
                    "${data["discription"]}"
                )
            } else {
                // Nothing is shown when both the data and the notification parts are empty.
                message.notification?.let {
                    Log.d(logTag, "Message Notification Body: ${it.body}")

                    NotificationHelper.showGeneralNotification(
                        context = applicationContext,
                        "${it.title}",
                        "${it.body}"
                    )
                }
            }
        }
    }
}
