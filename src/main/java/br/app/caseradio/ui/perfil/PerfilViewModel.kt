/*
 * Exposes the profile to the UI as LiveData. On creation it collects the locally cached profile
 * from the repository into cachProfile. atualizaPerfil collects update results into profileUpdate.
 * Exceptions thrown during an update become a string resource id in messageEventData instead.
 */
package br.app.caseradio.ui.perfil

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.app.caseradio.R
import br.app.caseradio.data.ProfileRepository
import br.app.caseradio.model.Perfil
import br.app.caseradio.model.PerfilUpdatePost
import br.app.caseradio.model.ProfileUpdateResponse
import br.app.caseradio.model.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class PerfilViewModel @Inject constructor(private val repo: ProfileRepository) : ViewModel() {

    private val _messageEventData = MutableLiveData<Int>()
    val messageEventData: LiveData<Int> get() = _messageEventData

    private val _profileUpdate = MutableLiveData<Result<ProfileUpdateResponse?>>()
    val profileUpdate: LiveData<Result<ProfileUpdateResponse?>> get() = _profileUpdate

    private val _cachProfile = MutableLiveData<Result<Perfil?>>()
    val cachProfile: LiveData<Result<Perfil?>> get() = _cachProfile

    init {
        // Runs in viewModelScope, so collection stops when the ViewModel is cleared; each emitted
        // cached value replaces the previous one.
        viewModelScope.launch {
            fetchPerfil()
        }
    }

    private suspend fun fetchPerfil() {
        repo.fetchLocalPerfil().collect {
            _cachProfile.value = it
        }

    }

    /**
     * Returns the Job so callers can wait for or cancel the update.
     */
    fun atualizaPerfil(update: PerfilUpdatePost): Job = viewModelScope.launch {
        try {
            repo.profileUpdate(update).collect {
                _profileUpdate.setValue(it)
            }
        } catch (e: Exception) {
            // Only thrown exceptions reach here; results the flow emits normally go to
            // profileUpdate.
            _messageEventData.value = R.string.perfil_error_to_insert


        }


    }
}
