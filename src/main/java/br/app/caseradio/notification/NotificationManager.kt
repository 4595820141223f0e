/*
 * Shows the player's media notification through ExoPlayer's PlayerNotificationManager, taking the
 * title, subtitle and artwork from the media session's current metadata via a
 * MediaControllerCompat. The manager is built once, with a notification channel and a stop-only
 * set of actions. Callers attach the player with showNotification to post and update the
 * notification, and detach it with hideNotification to remove it. After the metadata changes, they
 * call invalidateNotification so the adapter is read again.
 */
package br.app.caseradio.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import br.app.caseradio.R
import br.app.caseradio.ui.activity.MainActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager

class NotificationManager (
    private val context: Context,
    private val session: MediaSessionCompat,
    private val player: Player,
    notificationListener: PlayerNotificationManager.NotificationListener
) {
    companion object {
        const val TAG = "MyNotificationManager"
        const val NOTIFICATION_ID = 123
        const val REQUEST_CODE = 100
        val CHANNEL_ID = "br.app.appradio.test_channel"
    }

    /**
     * MyDescriptionAdapter reads this each time the notification is rebuilt, so the text and
     * artwork follow whatever metadata the session holds at that moment.
     */
    private val mediaController: MediaControllerCompat = MediaControllerCompat(context, session)

    private val notificationManager = PlayerNotificationManager.createWithNotificationChannel(
        context,
        CHANNEL_ID,
        R.string.notification_channel,
        R.string.notification_channel_description,
        NOTIFICATION_ID,
        MyDescriptionAdapter(),
        notificationListener
    ).apply {

        // Linking the session token lets the system treat this as a media notification tied to the
        // same session.
        setMediaSessionToken(session.sessionToken)
        setUseNextAction(false)
        setUsePreviousAction(false)
        setUseChronometer(false)
        // With play/pause, next and previous all turned off, stop is the only action button shown.
        setUsePlayPauseActions(false)
        setUseNextActionInCompactView(false)
        setUsePreviousActionInCompactView(false)
        setUseStopAction(true)
        setSmallIcon(R.drawable.ic_stat_play)
    }

    fun hideNotification() {
        notificationManager.setPlayer(null)
    }

    fun showNotification() {
        notificationManager.setPlayer(player)
    }

    fun invalidateNotification() {
        notificationManager.invalidate()
    }

    inner class MyDescriptionAdapter : PlayerNotificationManager.MediaDescriptionAdapter {

        override fun getCurrentContentTitle(player: Player): String {
            // The string template turns the description's CharSequence title into the String this
            // interface requires.
            return "${mediaController.metadata.description.title}"
        }

        override fun getCurrentContentText(player: Player): String {
            return "${mediaController.metadata.description.subtitle}"
        }

        override fun createCurrentContentIntent(player: Player): PendingIntent? {
            // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with this request code.
            // CLEAR_TOP returns to an existing MainActivity and closes the activities above it.
            return PendingIntent.getActivity(
                context,
                REQUEST_CODE,
                Intent(context, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                PendingIntent.FLAG_CANCEL_CURRENT
            )
        }

        override fun getCurrentLargeIcon(
            player: Player,
            callback: PlayerNotificationManager.BitmapCallback
        ): Bitmap? {
            var currentBitmap: Bitmap? = null
            // Glide loads asynchronously, so the returned value is only what was set before into()
            // returned. A bitmap that arrives later reaches the notification through
            // callback.onBitmap.
            Glide.with(context).asBitmap()
                .load(mediaController.metadata.description.iconUri)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        callback.onBitmap(resource)
                        currentBitmap = resource
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        //Do nothing
                    }
                })
            return currentBitmap
        }
    }
}
