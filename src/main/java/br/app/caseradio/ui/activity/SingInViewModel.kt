/*
 * Passes the fields of a signed-in Firebase user to the profile repository and republishes each
 * result its flow emits through read-only LiveData, which the sign-in screen can observe.
 */
package br.app.caseradio.ui.activity

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.app.caseradio.data.ProfileRepository
import br.app.caseradio.model.ProfileResponse
import br.app.caseradio.model.Result
import com.google.firebase.auth.FirebaseUser
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class SingInViewModel @Inject constructor(
    private val profileRepo: ProfileRepository,
): ViewModel() {

    /**
     * Each emitted result replaces the previous one, so observers see only the latest status.
     */
    private val _sendPerfil = MutableLiveData<Result<ProfileResponse?>>()
    val sendPerfil: LiveData<Result<ProfileResponse?>> = _sendPerfil

    /**
     * A null user still reaches the repository: the uid and each missing value go as null.
     */
    fun profileDataSource(user: FirebaseUser?) {
        // Each call starts a new collection without cancelling earlier ones, and viewModelScope
        // stops them all when the ViewModel is cleared.
        viewModelScope.launch {
            Log.d("currentUser", "SingInViewModel - " + user?.displayName)
            profileRepo.profileUpdateOnLogin(
                user?.uid,
                user?.photoUrl?.toString(),
                user?.email,
                user?.displayName
            ).collect {
                // setValue needs the main thread, and viewModelScope runs this collector on the
                // main dispatcher.
                _sendPerfil.setValue(it)
            }
        }
    }
}
