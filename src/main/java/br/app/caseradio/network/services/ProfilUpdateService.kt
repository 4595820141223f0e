/*
 * Retrofit interface that updates a profile with a suspending PUT of a PerfilUpdatePost body,
 * returning the Response so callers can check its status.
 */
package br.app.caseradio.network.services

import br.app.caseradio.model.PerfilUpdatePost
import br.app.caseradio.model.ProfileUpdateResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

interface ProfilUpdateService {

    /**
     * PUT Profile update
     */
    @PUT("/v1/profile/update")
    suspend fun profileUpdate(@Body body: PerfilUpdatePost): Response<ProfileUpdateResponse>

}
