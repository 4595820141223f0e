/*
 * Fetches the programa list from the remote API and wraps the reply in a Result. An HTTP error
 * maps to the parsed error's status_message, falling back to a default message, and any thrown
 * exception maps to "Unknown Error".
 */
package br.app.caseradio.data.remote

import br.app.caseradio.model.ProgramaListResponse
import br.app.caseradio.model.Result
import br.app.caseradio.network.services.ProgramaService
import br.app.caseradio.util.ErrorUtils
import javax.inject.Inject
import retrofit2.Response
import retrofit2.Retrofit

class ProgramaRemoteDataSource @Inject constructor(private val retrofit: Retrofit){

    suspend fun fetchProgramas(): Result<ProgramaListResponse> {
        val programaService: ProgramaService = retrofit.create(ProgramaService::class.java)
        return getResponse(
            request = { programaService.getProgramas() },
            defaultErrorMessage = "Error fetching programa list")
    }

    private suspend fun <T> getResponse(request: suspend () -> Response<T>, defaultErrorMessage: String): Result<T> {
        return try {
            // Prints the current thread's name, so the output shows which thread the suspending
            // request starts on.
            println("I'm working in thread ${Thread.currentThread().name}")
            val result = request.invoke()
            if (result.isSuccessful) {
                return Result.success(result.body())
            } else {
                // The error body is parsed with the same Retrofit instance that built the service,
                // so that it can read the server's error format.
                val error = ErrorUtils.parseError(result, retrofit)
                Result.error(error?.status_message ?: defaultErrorMessage, error)
            }
        } catch (e: Throwable) {
            Result.error("Unknown Error", null)
        }
    }
}
