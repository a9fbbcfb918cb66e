package com.quadelio.mywallpaper.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Prints the sender. The body line is skipped when there is no notification payload, as with
     * data-only messages.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val from = remoteMessage.from
        println("From: $from")
        // Data payload of the message
        val data: Map<String, String> = remoteMessage.data
        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            println("Message Notification Body: ${it.body}")
        }
    }
}
