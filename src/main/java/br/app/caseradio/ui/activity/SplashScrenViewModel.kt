/*
 * Starts the startup load once, when the view model is created, and passes every result the
 * repository's flow emits into carga, which SplashScreen observes.
 */
package br.app.caseradio.ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.app.caseradio.data.CargaRepository
import br.app.caseradio.model.CargaResponse
import br.app.caseradio.model.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class SplashScrenViewModel @Inject constructor(
    private val cargaRepository: CargaRepository
) : ViewModel() {

    private val _carga = MutableLiveData<Result<CargaResponse>>()
    val carga: MutableLiveData<Result<CargaResponse>> = _carga

    /**
     * init runs once per instance, so a configuration change reuses the running or finished load
     * instead of fetching again.
     */
    init {
        fetchCarga()
    }

    private fun fetchCarga() {
        viewModelScope.launch {
            cargaRepository.fetchCarga().collect {
                _carga.value = it
            }
        }
    }
}
