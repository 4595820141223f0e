package br.app.caseradio.util

import br.app.caseradio.model.Error
import retrofit2.Response
import retrofit2.Retrofit

object ErrorUtils {

    /**
     * Reads a non-2xx body as {status_code, status_message} with the Retrofit instance's own
     * converter; an empty or unreadable body gives null.
     */
    fun parseError(response: Response<*>, retrofit: Retrofit): Error? {
        val converter = retrofit.responseBodyConverter<Error>(Error::class.java, arrayOfNulls(0))
        return try {
            response.errorBody()?.let { converter.convert(it) }
        } catch (e: Exception) {
            null
        }
    }
}
