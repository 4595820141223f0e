package br.app.caseradio.ui.activity

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.app.caseradio.service.AudioService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * [ViewModel] que auxilia na interação com o [AudioService].
 */

@HiltViewModel
class MainViewModel @Inject constructor(application: Application): AndroidViewModel(application) {

    private var _isAudioPlay = false

    private val mutablepainelMiniradio = MutableLiveData<Float>()
    val painelMiniradio: LiveData<Float>
        get() = mutablepainelMiniradio

    private val _showMiniPlay = MutableLiveData<Boolean>()
    val showMiniPlay: LiveData<Boolean> get() = _showMiniPlay

    /**
     * Receberá a mediacontrollerCompat para interagir com o Service.
     */
    private var mediaController: MediaControllerCompat? = null

    /**
     * Armazena o estado da reprodução
     */
    val playbackState = MutableLiveData<PlaybackStateCompat>().apply {
        // The value starts as STATE_NONE at position 0 and speed 1.0f, so it is never null and
        // reads as not playing until the service reports a state.
        value = PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_NONE, 0, 1.0f)
                .build()
    }

    /**
     * Armazena os dados atuais dos metadados da midia.
     */
    val mediaMetadata = MutableLiveData<MediaMetadataCompat?>().apply {
        value = null
    }

    /**
     * Configurar set de controle
     */
    fun setShowMiniPlay(show: Boolean) {
        // A null value or any state other than STATE_PLAYING always hides the mini player,
        // whatever show asks for.
        if (playbackState.value?.state != PlaybackStateCompat.STATE_PLAYING) {
            _showMiniPlay.value = false
        } else {
            _showMiniPlay.value = show
        }
    }

    fun playStop() {
        // The panel value is set to 1.0f on every toggle, before play or stop is sent.
        mutablepainelMiniradio.value = 1.0f
        // Buffering, paused, none or a null value all start playback; only STATE_PLAYING sends
        // stop.
        if (playbackState.value?.state != PlaybackStateCompat.STATE_PLAYING) {
            play()
        } else {
            stop()
        }
    }

    /**
     * Retorna o contexto da aplicação.
     */
    internal val context: Context
        get() {
            return getApplication<Application>().applicationContext
        }

    /**
     * Retorna o ConnectionCallback que faz a ponte entre o [AudioService] e a [MainActivity].
     */
    private val connectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        /**
         * Invoked after [MediaBrowserCompat.connect] when the request has successfully
         * completed.
         */
        override fun onConnected() {

            /**
             * Definir a post de delay get MediaControler Play/Pause
             */
            viewModelScope.launch {
                // The controller is built 300 ms after onConnected fires, so until the assignment
                // below runs, mediaController stays null and play and stop do nothing.
                delay(300)

                /**
                 * Getting the media controller to set up callbacks
                 */

                val mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken)
                // The callback is registered before the snapshot below is read, so later state and
                // metadata changes also reach the LiveData.
                mediaController.registerCallback(controllerCallback)

                /**
                 * Store the playbackstate
                 */
                playbackState.postValue(mediaController.playbackState)
                mediaMetadata.postValue(mediaController.metadata)

                // The controller is stored only after its callback and first values are in place.
                this@MainViewModel.mediaController = mediaController

            }

        }

        /**
         * Invoked when the client is disconnected from the media browser.
         */
        override fun onConnectionSuspended() {
        }

        /**
         * Invoked when the connection to the media browser failed.
         */
        override fun onConnectionFailed() {
        }
    }

    /**
     * Inicializa o [MediaBrowserCompat] conectado ao [AudioService], passando
     * o service em si, o service mosta o [connectionCallback] para ser invocado quando conectar
     * ou desconectar.
     */
    private val mediaBrowser: MediaBrowserCompat = MediaBrowserCompat(
            context,
            ComponentName(application.applicationContext, AudioService::class.java),
            connectionCallback,
            null
    )

    /**
     * Cria o controllerCallback para se identificar de callback do controller
     * onMetadataChanged, onPlaybackStateChanged
     */
    private val controllerCallback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(playback: PlaybackStateCompat) {
            playbackState.postValue(playback)
            _isAudioPlay = playback.state == PlaybackStateCompat.STATE_PLAYING
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat) {
            mediaMetadata.postValue(metadata)
        }
    }

    /**
     * Cria e atualiza a conectividade ao iniciar a [MainActivity]
     */
    fun connectToMediaService() {
        mediaBrowser.connect()
    }

    /**
     * Desconecta e atualiza a conectividade ao retonar do [MainActivity]
     */
    fun disconnectFromMediaService() {
        mediaBrowser.disconnect()
    }

    /**
     * Methodo Play do mediaController
     */
    fun play() {
        // This call does nothing while mediaController is null, that is, before the service
        // connects or before the 300 ms delay ends.
        mediaController?.transportControls?.play()
    }

    /**
     * Methodo stop do mediaController
     */
    fun stop() {
        mediaController?.transportControls?.stop()
    }

}
