/*
 * Turns a remote data source and two local DAOs into cold flows that run on the IO dispatcher. The
 * message fetch emits loading, then the locally stored rows, then the remote result. It saves the
 * remote rows locally before that last emit. The audio configuration is read only from local
 * storage. Sending audio or text emits loading and then the remote result, with nothing stored.
 */
package br.app.caseradio.data

import br.app.caseradio.data.local.MuralAudioConfDao
import br.app.caseradio.data.local.MuralDao
import br.app.caseradio.data.remote.MuralRemoteDataSource
import br.app.caseradio.model.MuralAudioConfResponse
import br.app.caseradio.model.MuralListResponse
import br.app.caseradio.model.MuralResul
import br.app.caseradio.model.Result
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MuralRepository @Inject constructor(
    private val mds : MuralRemoteDataSource,
    private val mdao : MuralDao,
    private val macdao : MuralAudioConfDao
) {
    suspend fun fetchMensagens(): Flow<Result<MuralListResponse>?> {
        return flow {
            emit(Result.loading())
            // Emits null when the DAO returns null, so collectors must accept a null value between
            // loading and the remote result.
            emit(fetchMensagensCached())     // exibe os dados armazenados localmente
            // verifica se o servidor trouxe mensagens novas
            val result = mds.fetchMensagens()
            // Only SUCCESS_API saves rows; any other status is still emitted unchanged below.
            if (result.status == Result.Status.SUCCESS_API)
                result.data?.rows?.let { mdao.insertAll(it) }
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits one value, the stored configuration, or null when none is stored; no remote call is
     * made.
     */
    suspend fun muralAudioConf(): Flow<Result<MuralAudioConfResponse>?> {
        return flow {
            emit(fetchMuralAudioConfCached())     // exibe as configurações armazenadas localmente
        }.flowOn(Dispatchers.IO)
    }

    suspend fun sendAudio(uc : String, filePath : String): Flow<Result<MuralResul>> {
        return flow {
            emit(Result.loading())
            val result = mds.sendAudio(uc, filePath)
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    suspend fun sendText(uc : String, text : String): Flow<Result<MuralResul>> {
        return flow {
            emit(Result.loading())
            val result = mds.sendText(uc, text)
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    private fun fetchMensagensCached(): Result<MuralListResponse>? {
        val mnsdb = mdao.getAll()
        return if (mnsdb != null)
            Result.success(MuralListResponse(mnsdb))
        else
            null
    }

    private fun fetchMuralAudioConfCached(): Result<MuralAudioConfResponse>? {
        val dados = macdao.get()
        return if (dados != null)
            Result.success(MuralAudioConfResponse(dados))
        else
            null
    }
}
