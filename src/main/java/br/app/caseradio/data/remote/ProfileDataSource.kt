/*
 * Sends profile data and profile updates to the remote API through the injected Retrofit instance
 * and wraps each reply in a Result. Each public method builds its service proxy on every call and
 * passes a request lambda to getResponse. getResponse runs the lambda and logs under the
 * "currentUser" tag. It then turns a success, an HTTP error or a thrown exception into a Result.
 */
package br.app.caseradio.data.remote

import android.util.Log
import br.app.caseradio.model.PerfilPost
import br.app.caseradio.model.PerfilUpdatePost
import br.app.caseradio.model.ProfileResponse
import br.app.caseradio.model.ProfileUpdateResponse
import br.app.caseradio.model.Result
import br.app.caseradio.network.services.ProfilService
import br.app.caseradio.network.services.ProfilUpdateService
import br.app.caseradio.util.ErrorUtils
import javax.inject.Inject
import retrofit2.Response
import retrofit2.Retrofit

class ProfileDataSource @Inject constructor(private val retrofit: Retrofit) {
    suspend fun sendProfile(uc: String?, url: String?, email: String?, nome: String?): Result<ProfileResponse> {

        // The request is wrapped in a lambda rather than run here, so that getResponse can catch
        // anything the call throws.
        val profilService: ProfilService = retrofit.create(ProfilService::class.java)
        return getResponse(
            request = { profilService.profileSend(PerfilPost(url_img = url, user_nome = nome, user_email = email, userecode = uc)) },
            defaultErrorMessage = "Error fetching profile")
    }

    suspend fun sendProfileUpdate(update: PerfilUpdatePost): Result<ProfileUpdateResponse> {

        val profilUpdateService: ProfilUpdateService = retrofit.create(ProfilUpdateService::class.java)
        return getResponse(
            request = { profilUpdateService.profileUpdate(update) },
            defaultErrorMessage = "Error fetching profile")
    }

    // Função auxiliar que faz a requisição por nós
    private suspend fun <T> getResponse(request: suspend () -> Response<T>, defaultErrorMessage: String): Result<T> {
        return try {
            val result = request.invoke()
            if (result.isSuccessful) {
                Log.d("currentUser", result.body().toString())
                Result.success_api(result.body())
            } else {
                // On a non-success reply the error body is parsed with the same Retrofit instance.
                // If that parse yields null, or its status_message is null, the fixed default
                // message is used instead.
                val error = ErrorUtils.parseError(result, retrofit)
                Log.d("currentUser", error.toString())
                Result.error(error?.status_message ?: defaultErrorMessage, error)
            }
        } catch (e: Throwable) {
                // Any throwable, including a network failure, becomes a generic "Unknown Error"
                // with no error object, and its message is logged only when it is non-null.
                e.message?.let { Log.d("currentUser", it) }
                Result.error("Unknown Error", null)
            }
    }
}
