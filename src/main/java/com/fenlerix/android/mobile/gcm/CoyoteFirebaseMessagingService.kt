/*
 * Receives push messages and turns their data payload into a notification shown through a
 * foreground notification service. onMessageReceived logs the sender and any notification body,
 * then reads the title, body, uri, category and media-attachment-url keys from the data map. Only
 * messages that have both a title and a body go on to showNotification. That method starts the
 * Startable, fetches the service, downloads an optional image and passes the title, text, uri and
 * bitmap (or null) to update. Token refreshes are only logged.
 */
package com.fenlerix.android.mobile.gcm

import android.graphics.BitmapFactory
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.fenlerix.android.settings.repository.SettingsRepositories
import app.notification.ForegroundNotificationService
import app.notification.Startable
import log.LogDelegate
import app.scope.KoinComponent
import org.koin.core.component.get
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class CoyoteFirebaseMessagingService: FirebaseMessagingService(), KoinComponent {

    private fun showNotification(title: String, text: String, uri: String?, imageUrl: String?) {

        val startable = get<Startable>()
        startable.start()
        val foregroundService = get<ForegroundNotificationService>()
        // A null imageUrl skips the download and leaves bitmap null. An IOException during connect
        // or read is logged and also yields null, so the notification is still shown, just without
        // an image.
        val bitmap = imageUrl?.let { url ->
            try {
                val url = URL(url)
                val connection = url.openConnection() as HttpURLConnection
                try {
                    // Both the connect phase and the read phase are limited by timeoutMillis (9000
                    // ms), so a stalled image host cannot block either phase indefinitely.
                    connection.connectTimeout = timeoutMillis
                    connection.readTimeout = timeoutMillis
                    connection.connect()
                    val input = connection.inputStream

                    // use closes the buffered stream after decoding. decodeStream returns null for
                    // data it cannot decode, and update receives that null the same way as a
                    // missing image.
                    BufferedInputStream(input).use { BitmapFactory.decodeStream(it) }
                } finally {
                    // Runs in finally, so the connection is released whether decoding succeeds or
                    // throws.
                    connection.disconnect()
                }
            } catch (e: IOException) {
                LogDelegate.logWarning("Image download failed "+e.message, e)
                null
            }
        }

        foregroundService.update(title, text, uri, bitmap)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        LogDelegate.error("From: ${remoteMessage.from}")

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            LogDelegate.error("Message Notification Body: ${it.body}")
        }

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            LogDelegate.error("Message data payload: " + remoteMessage.data)
            val title = remoteMessage.data["title"]
            val body = remoteMessage.data["body"]
            val uri = remoteMessage.data["uri"]
            val category = remoteMessage.data["category"]
            val imageUrl = remoteMessage.data["media-attachment-url"]
            // A message missing either title or body shows nothing; only the log lines above
            // record it.
            if(title != null && body != null) {
                if(category == "mystats") {
                    val settings: SettingsRepositories = get()
                    // An unset enableMyStatsPush value counts as enabled, so mystats pushes appear
                    // by default and only an explicit false suppresses them.
                    val isChecked = (settings.notificationSettingsRepository.settings.enableMyStatsPush.get() ?: true)
                    if(isChecked){ showNotification(title, body, uri, imageUrl) }
                } else {
                    showNotification(title, body, uri, imageUrl)
                }
            }
        }

    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        LogDelegate.debug("Refreshed token: $token")
    }

    private val timeoutMillis = 9000
}
