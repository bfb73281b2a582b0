/*
 * Handles Firebase Cloud Messaging callbacks. Each received message becomes a system notification
 * that opens MainActivity, and each new registration token is passed to the injected
 * NotificationsInterface. Koin supplies that dependency lazily on first use.
 */
package com.normevik.platform

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.normevik.R
import com.normevik.activities.MainActivity
import com.normevik.notifications.NotificationsInterface
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import timber.log.Timber

class FCMService : FirebaseMessagingService() {

    private val notifications: NotificationsInterface by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // CLEAR_TOP reuses an existing MainActivity in the task and finishes the activities above
        // it.
        val intent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // Uses request code 0 with FLAG_ONE_SHOT, so the PendingIntent can be sent only once.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT)
        val channelId = "DEFAULT"
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(remoteMessage.notification?.title)
                .setContentText(remoteMessage.notification?.body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

        val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from Android 8. Creating the same id again leaves the
        // existing channel's user settings unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 0 means each new message replaces the previous notification instead of
        // stacking.
        notificationManager.notify(0, notificationBuilder.build())
    }

    /**
     * Called when a new token for the default Firebase project is generated.
     * @param token The token used for sending messages to this application instance.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // Blocks the callback thread until the token has been forwarded.
        runBlocking { sendRegistrationToServer(token) }
    }

    private fun scheduleJob() {
        TODO("Not yet implemented")
    }

    private fun handleNow() {
        TODO("Not yet implemented")
    }

    private suspend fun sendRegistrationToServer(token: String) {
        Timber.i("New token generated")
        notifications.performFCMToken(token)
    }
}
