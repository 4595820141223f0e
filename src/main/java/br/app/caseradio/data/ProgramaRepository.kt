/*
 * Turns ProgramaDao queries for the live program, one day's schedule and the upcoming programs
 * into cold flows. Each public method emits a loading result, then the result of a private helper
 * that wraps the DAO rows in a response object. flowOn runs that DAO work on the IO dispatcher,
 * and each new collection queries the DAO again.
 */
package br.app.caseradio.data

import br.app.caseradio.data.local.ProgramaDao
import br.app.caseradio.model.AovivoResponse
import br.app.caseradio.model.ProgramaListResponse
import br.app.caseradio.model.ProximosProgramasResponse
import br.app.caseradio.model.Result
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ProgramaRepository @Inject constructor(private val programaDao: ProgramaDao) {
    suspend fun fetchPrograma(): Flow<Result<AovivoResponse>?> =
        flow<Result<AovivoResponse>?> {
            emit(Result.loading())

            emit(
                fetchProgramaAovivoCached()
            )
        }
            .flowOn(Dispatchers.IO)

    /**
     * day goes to getGradeByDay unchanged; no range check is made here.
     */
    suspend fun fetchProgramas(day: Int): Flow<Result<ProgramaListResponse>?> =
        flow<Result<ProgramaListResponse>?> {
            emit(Result.loading())

            emit(
                fetchProgramasCached(day)
            )
        }
            .flowOn(Dispatchers.IO)

        suspend fun fetchProximosProgramas(): Flow<Result<ProximosProgramasResponse>?> =
            flow<Result<ProximosProgramasResponse>?> {
                emit(Result.loading())

                emit(
                    fetchProximosProgramasCached()
                )
            }
                .flowOn(Dispatchers.IO)

    private fun fetchProgramaAovivoCached(): Result<AovivoResponse> {
        // Always a success: the DAO result is wrapped without a null check, unlike the other two
        // helpers.
        val aovivoResponse = programaDao.programaComGrade()
        return Result.success(
            AovivoResponse(aovivoResponse)
        )
    }

    /**
     * A null from the DAO makes ?.let yield null, so the flow's second value is null instead of a
     * success.
     */
    private fun fetchProximosProgramasCached(): Result<ProximosProgramasResponse>? {
        return programaDao.getProximosProgramas()?.let {
            Result.success(
                ProximosProgramasResponse(it)
            )
        }
    }

    private fun fetchProgramasCached(day: Int): Result<ProgramaListResponse>? {
        return programaDao.getGradeByDay(day)?.let {
            Result.success(
                ProgramaListResponse(it)
            )
        }
    }
}
