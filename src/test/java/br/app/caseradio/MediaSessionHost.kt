/*
 * Passes media calls between controllers and sessions inside the test process through two static
 * registries. Sessions are keyed by token and are entered when they get a callback or metadata;
 * controllers are entered when they register a callback. Transport controls find their
 * controller's session and post the call to that session's handler. Metadata set on a session is
 * pushed to the matching controllers' callbacks and is returned by getMetadata. A session is
 * entered only by setCallback or setMetadata, so controls sent before then are dropped.
 */
package br.app.caseradio

import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Handler
import android.os.Looper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession

/*
 * Android's media session service is the host's part and Robolectric has none: these shadows
 * carry a controller's transport controls to its session's callback and give a controller the
 * metadata its session holds, as the system service does.
 */

@Implements(MediaSession::class)
class HostMediaSession : ShadowMediaSession() {
    @RealObject
    private lateinit var real: MediaSession
    var heldCallback: MediaSession.Callback? = null
    var handler: Handler? = null
    var heldMetadata: MediaMetadata? = null

    @Implementation
    fun setCallback(callback: MediaSession.Callback?, handler: Handler?) {
        heldCallback = callback
        // Without a handler, controls run on the main looper, so a posted control waits until that
        // looper runs.
        this.handler = handler ?: Handler(Looper.getMainLooper())
        sessions[real.sessionToken] = this
    }

    @Implementation
    fun setMetadata(metadata: MediaMetadata?) {
        heldMetadata = metadata
        sessions[real.sessionToken] = this
        // The callbacks are called at once on this thread, not through the handler each one was
        // registered with.
        HostMediaController.controllers.filter { it.real.sessionToken == real.sessionToken }
            .forEach { controller -> controller.callbacks.forEach { it.onMetadataChanged(metadata) } }
    }

    companion object {
        /**
         * Keyed by session token, so a later call for the same token replaces the entry.
         */
        val sessions = mutableMapOf<MediaSession.Token, HostMediaSession>()
    }
}

@Implements(MediaController::class)
class HostMediaController : ShadowMediaController() {
    @RealObject
    lateinit var real: MediaController

    @Implementation
    override fun registerCallback(callback: MediaController.Callback, handler: Handler?) {
        super.registerCallback(callback, handler)
        // A set, so a controller registering several callbacks keeps a single entry.
        controllers += this
    }

    @Implementation
    override fun getMetadata(): MediaMetadata? =
        HostMediaSession.sessions[real.sessionToken]?.heldMetadata ?: super.getMetadata()

    companion object {
        val controllers = mutableSetOf<HostMediaController>()
    }
}

@Implements(MediaController.TransportControls::class)
class HostTransportControls {
    @RealObject
    private lateinit var real: MediaController.TransportControls

    private fun send(control: (MediaSession.Callback) -> Unit) {
        // TransportControls is an inner class, so its controller is read from the synthetic
        // outer-instance field that Java gives it.
        val controller = real.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(real) as MediaController
        val session = HostMediaSession.sessions[controller.sessionToken] ?: return
        // The callback is read when the post runs, so whichever callback is set at that moment
        // receives the control.
        session.handler!!.post { session.heldCallback?.let(control) }
    }

    @Implementation
    fun play() = send { it.onPlay() }

    @Implementation
    fun stop() = send { it.onStop() }
}
