/*
 * Calls the mural endpoints to fetch messages and to post audio or text for a given uc. Each
 * public method creates a MuralService and passes a request lambda to getResponse, which runs it
 * in the calling coroutine. getResponse turns a success, an HTTP error or an exception into a
 * Result, so network failures reach callers as error values instead of thrown exceptions.
 */
package br.app.caseradio.data.remote

import android.util.Log

import br.app.caseradio.model.MuralListResponse
import br.app.caseradio.model.MuralPost
import br.app.caseradio.model.MuralResul
import br.app.caseradio.model.Result
import br.app.caseradio.network.services.MuralService
import br.app.caseradio.util.ErrorUtils

import java.io.File

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.Response
import retrofit2.Retrofit

class MuralRemoteDataSource @Inject constructor(private val retrofit: Retrofit) {

    suspend fun fetchMensagens(): Result<MuralListResponse> {
        val muralService = retrofit.create(MuralService::class.java)
        return getResponse(
            request = { muralService.getMensagens() },
            defaultErrorMessage = "Error fetching mural list")
    }

    suspend fun sendAudio(uc: String, filePath: String): Result<MuralResul> {
        // Creating the File does not touch the disk; a missing or unreadable path fails only when
        // the body is written during the request, and getResponse reports that as "Unknown Error".
        val arquivoAudio: File = File(filePath)
        val muralService = retrofit.create(MuralService::class.java)
        // The file is sent in the form field "arquivo" under its own name and declared as
        // audio/aac, whatever its actual encoding is.
        return getResponse(
            request = {

                val postAudio =
                    MultipartBody.Part.createFormData(
                        "arquivo",
                        arquivoAudio.name,
                        arquivoAudio.asRequestBody(
                            "audio/aac".toMediaType()
                        )
                    )
                muralService.postMensageAudio(uc, postAudio)
            },
            defaultErrorMessage = "Ah! Não!!. Houve um problema ao receber seu Áudio. Tente novamente.")
    }

    /**
     * The text is wrapped in a MuralPost body as given, including an empty string, since nothing
     * here checks it.
     */
    suspend fun sendText(uc: String, text: String): Result<MuralResul> {
        val muralService = retrofit.create(MuralService::class.java)
        return getResponse(
            request = {
                val muralText = MuralPost(text)
                muralService.postMensageText(uc, muralText)
            },
            defaultErrorMessage = "Ah! Não!!. Houve um problema ao receber sua Mensagem. Tente novamente.")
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
                Log.d("sendAudio", "MuralRDS isSuccessful")
                // A success is built with success_api rather than success, and a response with no
                // body passes null through.
                return@run Result.success_api(response.body())
            } else {
                val error = ErrorUtils.parseError(response, retrofit)
                return@run Result.error(error?.status_message ?: defaultErrorMessage, error)
            }
        } catch (e: Throwable) {
            // Any thrown exception gives the generic message and a null error, so the Portuguese
            // defaults appear only for HTTP errors whose parsed error has no status_message.
            return@run Result.error("Unknown Error", null)
        }
    }
        return result
    }


}
