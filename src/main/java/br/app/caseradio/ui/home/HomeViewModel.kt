/*
 * Loads the home screen data once, when the view model is created, and exposes it to the UI. Each
 * repository call returns a flow whose emitted Result values are copied into a private
 * MutableLiveData, and observers read them through the matching read-only LiveData.
 */
package br.app.caseradio.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.app.caseradio.data.EmissoraRepository
import br.app.caseradio.data.ProgramaRepository
import br.app.caseradio.data.StreamRepository
import br.app.caseradio.model.AovivoResponse
import br.app.caseradio.model.EmisoraResponse
import br.app.caseradio.model.ProximosProgramasResponse
import br.app.caseradio.model.Result
import br.app.caseradio.model.StreamResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Hilt supplies the three repositories; each LiveData pair holds the latest Result from one fetch
 * and stays empty until that flow first emits.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val programaRepo: ProgramaRepository,
    private val emissoraRepo: EmissoraRepository,
    private val streamRpo: StreamRepository
): ViewModel(){
    private val _programa = MutableLiveData<Result<AovivoResponse>>()
    val programa: LiveData<Result<AovivoResponse>> = _programa

    private val _proximosProgramas = MutableLiveData<Result<ProximosProgramasResponse>>()
    val proximosProgramas: LiveData<Result<ProximosProgramasResponse>> = _proximosProgramas

    private val _emissora = MutableLiveData<Result<EmisoraResponse>>()
    val emissora: LiveData<Result<EmisoraResponse>> = _emissora

    private val _stream = MutableLiveData<Result<StreamResponse>>()
    val stream: LiveData<Result<StreamResponse>> = _stream

    init {
        // The four fetches run one after another in a single coroutine: collect suspends until its
        // flow completes, so each fetch starts only after the previous flow has finished, and all
        // stop when the view model is cleared.
        viewModelScope.launch {
            fetchProgramaAovivo()
            fetchProximosProgramas()
            fetchEmissora()
            fetchStream()
        }
    }

    suspend fun fetchProgramaAovivo(){
        programaRepo.fetchPrograma().collect {
            _programa.value = it
        }
    }

    suspend fun fetchProximosProgramas(){
        programaRepo.fetchProximosProgramas().collect {
            _proximosProgramas.value = it
        }
    }

    suspend fun fetchEmissora(){
        emissoraRepo.fetchEmissora().collect {
            _emissora.value = it
        }
    }

    private suspend fun fetchStream(){
        streamRpo.fetchStream().collect {
            _stream.value = it
        }
    }
}
