/*
 * Hosts the radio's media session and an ExoPlayer player, with a notification that holds the
 * service in the foreground while playback is ongoing. A play command on the session first
 * collects the live program into the session metadata. It then collects the stream, starts the
 * player, starts the service and shows the notification; a stop command undoes each of these.
 * Player listener events feed updatePlaybackState, which publishes a session state only when it
 * changes. The notification listener ties foreground status to the notification and turns a
 * cancelled notification into a session stop while the player still wants to play.
 */
package br.app.caseradio.service

import android.app.Notification
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import br.app.caseradio.data.ProgramaRepository
import br.app.caseradio.data.StreamRepository
import br.app.caseradio.notification.NotificationManager
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Plays the station's audio stream. Its media session is what MainViewModel's browser connects to:
 * play loads the cached stream's audio_stream into ExoPlayer, stop stops it, and the session's
 * playback state and metadata (the live program) follow the player. While it plays, the service is
 * started, so the radio goes on when the screen closes; stop ends it.
 */
@AndroidEntryPoint(MediaBrowserServiceCompat::class)
class AudioService : Hilt_AudioService() {

    @Inject lateinit var programaRpo: ProgramaRepository
    @Inject lateinit var streamRpo: StreamRepository

    /**
     * Uses the main dispatcher because the player is created and driven on the main thread.
     * SupervisorJob keeps one failed launch from cancelling the scope for later play commands;
     * onDestroy cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private lateinit var session: MediaSessionCompat
    private lateinit var player: SimpleExoPlayer
    private lateinit var notificationManager: NotificationManager

    override fun onCreate() {
        super.onCreate()
        player = SimpleExoPlayer.Builder(this).build()
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) = updatePlaybackState()
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = updatePlaybackState()
        })
        session = MediaSessionCompat(this, TAG).apply {
            setCallback(SessionCallback())
            // The session starts at STATE_NONE until the player reports a change, and it
            // advertises only play and stop.
            setPlaybackState(playbackState(PlaybackStateCompat.STATE_NONE))
            isActive = true
        }
        sessionToken = session.sessionToken
        notificationManager = NotificationManager(this, session, player, NotificationListener())
    }

    /**
     * A live stream has no known position, so only the state changes from one build to the next.
     */
    private fun playbackState(state: Int): PlaybackStateCompat =
        PlaybackStateCompat.Builder()
            .setActions(PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_STOP)
            .setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1.0f)
            .build()

    /**
     * Maps the player to a session state. When playWhenReady is off the result is stopped,
     * whatever the player state. When it is on, buffering gives buffering, ready gives playing,
     * and idle or ended gives stopped. Example: playWhenReady true with STATE_ENDED gives
     * STATE_STOPPED.
     */
    private fun updatePlaybackState() {
        val state = when {
            !player.playWhenReady -> PlaybackStateCompat.STATE_STOPPED
            player.playbackState == Player.STATE_BUFFERING -> PlaybackStateCompat.STATE_BUFFERING
            player.playbackState == Player.STATE_READY -> PlaybackStateCompat.STATE_PLAYING
            else -> PlaybackStateCompat.STATE_STOPPED
        }
        // Skips publishing when the session already holds this state, since both listener
        // callbacks can lead to the same result.
        if (state != session.controller.playbackState?.state) session.setPlaybackState(playbackState(state))
    }

    private inner class SessionCallback : MediaSessionCompat.Callback() {
        override fun onPlay() {
            scope.launch {
                // The live program first: the notification reads its title from the metadata.
                programaRpo.fetchPrograma().collect { result ->
                    result?.data?.programa?.let { programa ->
                        session.setMetadata(
                            MediaMetadataCompat.Builder()
                                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, programa.nome)
                                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, programa.locutor)
                                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, programa.logo)
                                .build()
                        )
                    }
                }
                // Runs only after the programa flow completes, because collect suspends until
                // then. Each emission that carries a stream replaces the media item and prepares
                // the player again.
                streamRpo.fetchStream().collect { result ->
                    result?.data?.stream?.let { stream ->
                        player.setMediaItem(MediaItem.fromUri(Uri.parse(stream.audio_stream)))
                        player.prepare()
                        player.playWhenReady = true
                        // Started, not only bound, the service keeps playing after the browser disconnects.
                        startService(Intent(this@AudioService, AudioService::class.java))
                        notificationManager.showNotification()
                    }
                }
            }
        }

        override fun onStop() {
            player.stop()
            // playWhenReady is cleared before the notification is hidden. So when the cancellation
            // reaches onNotificationCancelled, its check sees false and does not dispatch stop a
            // second time.
            player.playWhenReady = false
            notificationManager.hideNotification()
            // Ends the started state; while a browser is still bound, the service stays alive.
            stopSelf()
        }
    }

    private inner class NotificationListener : PlayerNotificationManager.NotificationListener {
        override fun onNotificationPosted(notificationId: Int, notification: Notification, ongoing: Boolean) {
            // Only an ongoing notification makes the service foreground.
            if (ongoing) startForeground(notificationId, notification)
        }

        override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
            // The notification's stop action, or hideNotification after a stop.
            if (player.playWhenReady) session.controller.transportControls.stop()
            // Passing true also removes the notification when the service leaves the foreground.
            stopForeground(true)
        }
    }

    /**
     * Every client gets the same root. There is nothing to browse, so onLoadChildren answers with
     * an empty list.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot =
        BrowserRoot(ROOT_ID, null)

    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        result.sendResult(mutableListOf())
    }

    override fun onDestroy() {
        // The scope is cancelled first, so no pending play coroutine touches the session or player
        // after they are released.
        scope.cancel()
        notificationManager.hideNotification()
        session.release()
        player.release()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "AudioService"
        private const val ROOT_ID = "root"
    }
}
