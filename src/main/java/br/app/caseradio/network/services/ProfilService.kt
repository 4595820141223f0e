/*
 * Retrofit interface that saves a profile by POSTing a PerfilPost body; the suspending call
 * returns the raw Response for callers to check.
 */
package br.app.caseradio.network.services

import br.app.caseradio.model.PerfilPost
import br.app.caseradio.model.ProfileResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ProfilService {

    /**
     * POST Profile send
     */
    @POST("/v1/profile/save")
    suspend fun profileSend(@Body body: PerfilPost): Response<ProfileResponse>

}
