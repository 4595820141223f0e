/*
 * Loads the program schedule for one day and exposes each result through the programas LiveData.
 * Construction starts a coroutine on the main dispatcher. That coroutine reads dia and collects
 * the repository's flow, publishing every emitted Result in order.
 */
package br.app.caseradio.ui.grade

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.app.caseradio.data.ProgramaRepository
import br.app.caseradio.model.ProgramaListResponse
import br.app.caseradio.model.Result

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class GradeViewModel @Inject constructor(
    private val programaRepo: ProgramaRepository
): ViewModel(){
    private val _programas = MutableLiveData<Result<ProgramaListResponse>>()
    val programas: LiveData<Result<ProgramaListResponse>>
        get() = _programas

    var dia = 0

    init {
        // This runs during construction, before any caller can call start, so the fetch uses dia's
        // initial value 0. Calling start later changes dia but starts no new fetch.
        viewModelScope.launch(Dispatchers.Main){ fetchProgramas(recuperaDia())}
    }

    fun start(id: Int){
        this.dia =id
    }

    fun recuperaDia(): Int{
        return dia
    }

    /**
     * Setting value directly is allowed here because the flow is collected inside the coroutine
     * launched on Dispatchers.Main.
     */
    private suspend fun fetchProgramas(d: Int) {
        programaRepo.fetchProgramas(d)
            .collect { result ->
                _programas.value = result
            }
    }
}
