/*
 * Exposes the stream record from StreamDao as a cold flow that emits a loading result and then the
 * wrapped record, with the DAO read run on the IO dispatcher.
 */
package br.app.caseradio.data

import br.app.caseradio.data.local.StreamDao
import br.app.caseradio.model.Result
import br.app.caseradio.model.StreamResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class StreamRepository @Inject constructor(private val streamDao: StreamDao) {

        suspend fun fetchStream(): Flow<Result<StreamResponse>?> =
            flow<Result<StreamResponse>?> {
                emit(Result.loading())

                emit(
                    fetchStreamCached()
                )
            }
                .flowOn(Dispatchers.IO)

        private fun fetchStreamCached(): Result<StreamResponse>? {
            // A null from streamDao.get() makes ?.let yield null, so the second emission is null
            // rather than a success.
            return streamDao.get()?.let {
                Result.success(
                    StreamResponse(it)
                )
            }
        }
    }
