/*
 * Retrofit interface with one suspending GET that fetches the carga list as a CargaResponse.
 */
package br.app.caseradio.network.services

import br.app.caseradio.model.CargaResponse
import retrofit2.Response
import retrofit2.http.GET

interface CargaService {

    /**
     * GET programas
     */
    @GET("/v1/carga/lista")
    suspend fun getProgramas(): Response<CargaResponse>
}
