/*
 * Loads the stream when the view model is created and exposes each emitted result to the activity
 * as LiveData. Collection runs in viewModelScope, so it outlives activity recreation and is
 * cancelled when the view model is cleared.
 */
package br.app.caseradio.ui.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.app.caseradio.data.StreamRepository
import br.app.caseradio.model.Result
import br.app.caseradio.model.StreamResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class CameraStudioViewModel @Inject constructor(
    private val streamRpo: StreamRepository
) : ViewModel() {

    /**
     * Only this class writes results; observers get the read-only view below.
     */
    private val _stream = MutableLiveData<Result<StreamResponse>>()
    val stream: LiveData<Result<StreamResponse>> get() = _stream

    init {
        fetchStream()
    }

    private fun fetchStream() {
        viewModelScope.launch {
            streamRpo.fetchStream()
                .collect { result ->
                    _stream.value = result
                }
        }
    }
}
