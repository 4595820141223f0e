/*
 * Downloads the program load through Retrofit and returns it as a Result. fetchCarga creates a
 * CargaService and passes its call to getResponse, which maps a success, an HTTP error or a thrown
 * exception to a Result.
 */
package br.app.caseradio.data.remote

import br.app.caseradio.model.CargaResponse
import br.app.caseradio.model.Result
import br.app.caseradio.network.services.CargaService
import br.app.caseradio.util.ErrorUtils

import javax.inject.Inject

import retrofit2.Response
import retrofit2.Retrofit

class CargaRemoteDataSource @Inject constructor(private val retrofit: Retrofit) {

    suspend fun fetchCarga(): Result<CargaResponse> {
        val cargaService = retrofit.create(CargaService::class.java)
        return getResponse(
            request = { cargaService.getProgramas() },
            defaultErrorMessage = "Error fetching programa list")
    }

    private suspend fun <T> getResponse(
        request: suspend () -> Response<T>,
        defaultErrorMessage: String
    ): Result<T> {

        println("I'm working in thread ${Thread.currentThread().name}")
        val result: Result<T> = run {
        try {
            val response = request()

            if (response.isSuccessful) {
                return@run Result.success(response.body())
            } else {
                val error = ErrorUtils.parseError(response, retrofit)
                // The server's parsed status_message takes priority; the default text is used only
                // when parseError gives null or no message.
                return@run Result.error(error?.status_message ?: defaultErrorMessage, error)
            }
        } catch (e: Throwable) {
            // Any thrown exception, including a network failure, becomes a generic error with a
            // null error object, so defaultErrorMessage is not used here.
            return@run Result.error("Unknown Error", null)
        }
    }
        return result
    }
}
