package br.app.caseradio.network.services

import br.app.caseradio.model.MuralListResponse
import br.app.caseradio.model.MuralPost
import br.app.caseradio.model.MuralResul
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Both create endpoints take the user code as a path segment and return MuralResul. Audio goes as
 * one multipart part; text goes as a MuralPost body. The list endpoint takes no user code.
 */
interface MuralService {

    /**
     * GET mensagens
     */
    @GET("/v1/mural/lista")
    suspend fun getMensagens(): Response<MuralListResponse>

    /**
     * POST mensagem de audio
     *
     * @param usercode recebe codigo de usuario
     * @param file     multipart do arquivo de audio
     * @return response da postagem
     */
    @Multipart
    @POST("/v1/mural/create/audio/{usercode}")
    suspend fun postMensageAudio(
        @Path("usercode") usercode: String,
        @Part file: MultipartBody.Part
    ): Response<MuralResul>

    /**
     * POST mensagem de texto
     *
     * @param usercode recebe codigo de usuario
     * @param body     dados do usuario e mensagem
     * @return response da postagem
     */
    @POST("/v1/mural/create/text/{usercode}")
    suspend fun postMensageText(
        @Path("usercode") usercode: String,
        @Body body: MuralPost
    ): Response<MuralResul>
}
