package br.app.caseradio.data

import br.app.caseradio.data.local.MidiaSocialDao
import br.app.caseradio.model.MidiaSocialResponse
import br.app.caseradio.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

/**
 * Reads the cached social media record from its DAO and returns it as a flow that emits a loading
 * marker, then a success result. When nothing is cached, the second value is null. The read runs
 * on the IO dispatcher.
 */
class MidiaSocialRepository @Inject constructor(private val dao: MidiaSocialDao) {

    suspend fun fetchMediaSocial(): Flow<Result<MidiaSocialResponse>?> {
        return flow {
            emit(Result.loading())
            emit(fetchMediaSocialCached())
        }.flowOn(Dispatchers.IO)
    }


    private fun fetchMediaSocialCached(): Result<MidiaSocialResponse>? {
        val cached = dao.get()
        return cached?.let { Result.success(MidiaSocialResponse(it)) }
    }

}
