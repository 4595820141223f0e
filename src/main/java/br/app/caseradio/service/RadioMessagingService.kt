/*
 * Receives Firebase Cloud Messaging events and forwards each refreshed registration token to
 * NotificationRepository on a background coroutine. It posts a notification for each incoming
 * message that carries a notification payload. The channel those notifications use is created in
 * onCreate, so it exists before any message is shown.
 */
package br.app.caseradio.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import br.app.caseradio.R
import br.app.caseradio.data.NotificationRepository
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(FirebaseMessagingService::class)
class RadioMessagingService : Hilt_RadioMessagingService() {
    /**
     * The channel created in createNotificationChannel and the builder in onMessageReceived both
     * use this id, and the two must match for notifications to appear on Android 8.0 and later.
     */
    val CHANNEL_ID = "Notification"
    val notificationId = 0
    val TAG = "String"

    private val context: Context
        get() = getApplicationContext()

    @Inject lateinit var tokenRpo: NotificationRepository

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "onNewToken: $token")
        // Dispatchers.IO keeps the repository call off the main thread that delivers this
        // callback.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            tokenRpo.sendToken(token)
        }
    }

    override fun onMessageReceived(rm: RemoteMessage) {
        super.onMessageReceived(rm)
        // A message with only a data payload has a null notification, so nothing is posted.
        rm.notification?.let { message ->
            val builder = NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_play)
                .setContentTitle(message.title)
                .setContentText(message.body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message.body))
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)

            val notificationManager = NotificationManagerCompat.from(this)
            // Every message uses the same id, so each new message replaces the notification still
            // shown from the previous one.
            notificationManager.notify(notificationId, builder.build())

        }

    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26. Creating a channel again with the same id
        // leaves the importance the user has set unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = "test_notification"
            val description = "test_notification_description"
            val importance = NotificationManager.IMPORTANCE_DEFAULT;
            val channel = NotificationChannel(CHANNEL_ID, name, importance)
            channel.description = description


            val notificationManager = this.getSystemService(
                NOTIFICATION_SERVICE
            ) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
}
