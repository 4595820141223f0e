/*
 * Backs the mural screen: on creation it loads the message list and then the audio settings, and
 * it sends text or recorded audio through MuralRepository, posting each flow emission to LiveData.
 * Text and audio sends both post to the same sendMedia stream. Audio recording goes through one
 * MediaRecorder that writes to a cache file. startRecording must run before stopRecording, and the
 * recording length limit comes from tempoAudio, which the settings fetch updates.
 */
package br.app.caseradio.ui.mural

import android.app.Application
import android.content.Context
import android.media.MediaRecorder
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.app.caseradio.data.MuralRepository
import br.app.caseradio.model.MuralAudioConfResponse
import br.app.caseradio.model.MuralListResponse
import br.app.caseradio.model.MuralResul
import br.app.caseradio.model.Result
import java.io.IOException
import java.text.SimpleDateFormat
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class MuralViewModel @Inject constructor(
    application: Application,
    private val muralRepo: MuralRepository
) : AndroidViewModel(application) {

    private var state: Boolean = false
    private var recordingStopped: Boolean = false
    private val context: Context
        get() = getApplication<Application>().applicationContext
    private val _mensagens = MutableLiveData<Result<MuralListResponse>>()
    private val _sendMedia = MutableLiveData<Result<MuralResul>>()
    private val _muralAudioConfig = MutableLiveData<Result<MuralAudioConfResponse>>()
    /**
     * Recording limit in seconds, defaulting to 10. It is multiplied by 1000 for setMaxDuration,
     * so 10 gives 10000 ms.
     */
    private var tempoAudio = 10

    /**
     * Built once, on first access, so every recording made by this ViewModel writes to and uploads
     * the same timestamped file.
     */
    private val recordingFilePath: String by lazy {
        "${application.externalCacheDir?.absolutePath}/${
            SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(
                System.currentTimeMillis()
            )
        }_last_radio_mural.aac"
    }

    val mensagens: LiveData<Result<MuralListResponse>>
        get() = _mensagens

    val sendMedia: LiveData<Result<MuralResul>>
        get() = _sendMedia

    val muralAudioConfig: LiveData<Result<MuralAudioConfResponse>>
        get() = _muralAudioConfig

    private var mediaRecorder: MediaRecorder? = null

    init {
        viewModelScope.launch {
            // collect suspends until the message flow completes, so the audio settings fetch
            // starts only after that.
            fetchMensagens()
            muralGetAudioConfig()
        }
    }

    private suspend fun fetchMensagens() {
        muralRepo.fetchMensagens().collect {
            _mensagens.value = it
        }
    }

    private suspend fun sendAudio(uc: String, filePath: String) {
        // Starts its own coroutine and returns right away, so the caller in stopRecording does not
        // wait for the upload and its log line runs first.
        viewModelScope.launch {
            muralRepo.sendAudio(uc, filePath).collect {
                _sendMedia.value = it
            }
        }
    }

    fun updateMensagens() {
        viewModelScope.launch {
            fetchMensagens()
        }
    }

    fun muralText(uc: String, text: String) {
        viewModelScope.launch {
            muralRepo.sendText(uc, text).collect {
                _sendMedia.value = it
            }
        }
    }

    fun muralGetAudioConfig() {
        viewModelScope.launch {
            muralRepo.muralAudioConf().collect {
                _muralAudioConfig.value = it
                // Any null along the chain falls back to 10. A recording started before this value
                // arrives uses the default.
                tempoAudio = it?.data?.muralAudioConfig?.tempo_audio ?: 10
            }
        }
    }

    fun startRecording() {
        mediaRecorder = MediaRecorder().apply {
            this.setMaxDuration(tempoAudio * 1000)
            this.setOnErrorListener { mr, what, extra ->
                Log.e("MAUREC", "onErrorListener-> $what + $extra")
            }
            // MediaRecorder needs the source, then the output format, then the encoder, then the
            // output file, all before prepare().
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // Mono AAC at 44.1 kHz and 128 kbps.
            setAudioEncodingBitRate(128000)
            setAudioSamplingRate(44100)
            setAudioChannels(1)
            setOutputFile(recordingFilePath)
            try {
                prepare()
                start()
                state = true
                recordingStopped = false
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                // A failed prepare() or start() releases the recorder at once.
                release()
                state = false
                recordingStopped = true
            } catch (e: IOException) {
                e.printStackTrace()
                release()
                state = false
                recordingStopped = true
            }
        }
    }

    fun stopRecording(send: Boolean, uc: String) {
        try {
            mediaRecorder?.apply {
                // If stop() throws, the flag updates and the upload are skipped; the catch below
                // releases the recorder.
                stop()
                release()
            }
            // Clearing the reference makes a repeated stop call a no-op.
            mediaRecorder = null
            state = false
            recordingStopped = true
            // The upload runs only when the caller asks for it and stop() succeeded.
            if (send) viewModelScope.launch {
                sendAudio(uc, recordingFilePath)
                Log.d("sendAudio", "ViewModel")
            }
        } catch (e: RuntimeException) {
            // stop() throws when nothing was recorded, e.g. a stop right after the start.
            e.printStackTrace()
            // stop() threw before the release() above could run, so the recorder is released here.
            mediaRecorder?.release()
            mediaRecorder = null
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
