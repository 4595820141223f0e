package br.app.caseradio.network.services

import br.app.caseradio.model.TokenNotificationPost
import br.app.caseradio.model.TokenNotificationResul
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Returns Response, so a non-2xx status reaches the caller as a value rather than thrown.
 */
interface TokenNotificationService {

    /**
     * POST TokenNotification save
     *
     * @param body dados de TokenNotification e plataforma
     */
    @POST("/v1/notificacao/save/token")
    suspend fun saveToken(@Body body: TokenNotificationPost): Response<TokenNotificationResul>

}
