/*
 * Loads the station details and its social links once, when the view model is created, and exposes
 * each result as LiveData for the Sobre screen.
 */
package br.app.caseradio.ui.sobre

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.app.caseradio.data.EmissoraRepository
import br.app.caseradio.data.MidiaSocialRepository
import br.app.caseradio.model.EmisoraResponse
import br.app.caseradio.model.MidiaSocialResponse
import br.app.caseradio.model.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class SobreViewModel @Inject constructor(
    private val repoEmissora: EmissoraRepository,
    private val repoMidias: MidiaSocialRepository
) : ViewModel() {

    private val _emissora = MutableLiveData<Result<EmisoraResponse>>()
    val emissora: LiveData<Result<EmisoraResponse>> = _emissora

    private val _msocial = MutableLiveData<Result<MidiaSocialResponse>>()
    val msocial: LiveData<Result<MidiaSocialResponse>> = _msocial

    init {
        viewModelScope.launch {
            // collect suspends until the emissora flow completes, so the social links are fetched
            // only afterwards; if that flow never completes, msocial never updates.
            repoEmissora.fetchEmissora().collect { _emissora.value = it }
            repoMidias.fetchMediaSocial().collect { _msocial.value = it }
        }
    }
}
