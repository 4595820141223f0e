/*
 * Reads the cached Emissora record from its DAO and exposes it as a flow that emits a loading
 * marker first, then a success result. When nothing is cached, the second value is null. The read
 * runs on the IO dispatcher.
 */
package br.app.caseradio.data

import br.app.caseradio.data.local.EmissoraDao
import br.app.caseradio.model.EmisoraResponse
import br.app.caseradio.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class EmissoraRepository @Inject constructor(private val dao: EmissoraDao) {

    suspend fun fetchEmissora(): Flow<Result<EmisoraResponse>?> {
        return flow {
            // Indicates the Resource is currently loading
            emit(Result.loading())
            emit(fetchEmissoraCached())
        }.flowOn(Dispatchers.IO)
    }


    private fun fetchEmissoraCached(): Result<EmisoraResponse>? {
        val cached = dao.get()
        return cached?.let { Result.success(EmisoraResponse(it)) }
    }

}
