/*
 * Registers a notification token with the remote API, tagged with the platform string "ANDROID",
 * and wraps the reply in a Result.
 */
package br.app.caseradio.data.remote

import br.app.caseradio.model.Result
import br.app.caseradio.model.TokenNotificationPost
import br.app.caseradio.model.TokenNotificationResul
import br.app.caseradio.network.services.TokenNotificationService
import br.app.caseradio.util.ErrorUtils
import javax.inject.Inject
import retrofit2.Response
import retrofit2.Retrofit

class TokenNotificationDataSource @Inject constructor(private val retrofit: Retrofit){

 /**
  * The service proxy is created once, when the data source is constructed, and every sendToken
  * call reuses it.
  */
 val service: TokenNotificationService = retrofit.create(TokenNotificationService::class.java)
 suspend fun sendToken(token: String): Result<TokenNotificationResul> {
   return getResponse(
    request = { service.saveToken(TokenNotificationPost(token, "ANDROID")) },
    defaultErrorMessage = "Ah! Não!!. Houve um problema ao receber sua Mensagem. Tente novamente.")
 }

 private suspend fun <T> getResponse(request: suspend () -> Response<T>, defaultErrorMessage: String): Result<T> {
   return try {
    val result = request.invoke()
    if (result.isSuccessful) {
     Result.success_api(result.body())
    } else {
     val error = ErrorUtils.parseError(result, retrofit)
     // When the parsed error or its status_message is null, this falls back to the Portuguese
     // user-facing message passed in by sendToken. Thrown exceptions yield "Unknown Error"
     // instead.
     Result.error(error?.status_message ?: defaultErrorMessage, error)
    }
   } catch (e: Throwable) {
    Result.error("Unknown Error", null)
   }
 }
}
