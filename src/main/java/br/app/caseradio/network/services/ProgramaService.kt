/*
 * Retrofit interface with one suspending GET that returns the programa list wrapped in a Response.
 */
package br.app.caseradio.network.services

import br.app.caseradio.model.ProgramaListResponse
import retrofit2.Response
import retrofit2.http.GET

interface ProgramaService {

    /**
     * GET programas
     */
    @GET("/v1/programa/lista")
    suspend fun getProgramas(): Response<ProgramaListResponse>
}
