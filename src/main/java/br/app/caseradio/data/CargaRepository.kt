/*
 * Fetches a full data load from the remote source and, when it succeeds, refreshes the local cache
 * through the DAOs before passing the result on. The returned flow emits a loading marker first,
 * then the remote result, whatever its status. The cache writes run inside the flow, so they
 * happen only when it is collected, on the IO dispatcher set by flowOn.
 */
package br.app.caseradio.data

import br.app.caseradio.data.local.BannerDao
import br.app.caseradio.data.local.EmissoraDao
import br.app.caseradio.data.local.GradeDao
import br.app.caseradio.data.local.MidiaSocialDao
import br.app.caseradio.data.local.MuralAudioConfDao
import br.app.caseradio.data.local.ProgramaDao
import br.app.caseradio.data.local.StreamDao
import br.app.caseradio.data.remote.CargaRemoteDataSource
import br.app.caseradio.model.CargaResponse
import br.app.caseradio.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class CargaRepository @Inject constructor(
    private val cargaRemoteDataSource: CargaRemoteDataSource,
    private val programaDao: ProgramaDao,
    private val gradeDao: GradeDao,
    private val bannerDao: BannerDao,
    private val streamDao: StreamDao,
    private val midiaSocialDao: MidiaSocialDao,
    private val emissoraDao: EmissoraDao,
    private val muralAudioConfDAO: MuralAudioConfDao,
) {
    /**
     * The flow is cold, so each collection repeats the remote call and the cache refresh.
     */
    suspend fun fetchCarga(): Flow<Result<CargaResponse>?> {
        return flow {
            // Indicates the Resource is currently loading
            emit(Result.loading())
            // Fetches the carga from the Remote DataSource
            val response = cargaRemoteDataSource.fetchCarga()
            // If the fetch is successful proceed with the cache
            if (response.status == Result.Status.SUCCESS) {
                // Each section is refreshed only when its field is non-null, so a null field
                // leaves that part of the cache untouched.
                response.data?.programas?.let { programas ->
                    programaDao.deleteAll(programas)
                    programaDao.insertAll(programas)
                }
                response.data?.programacao?.let { programacao ->
                    gradeDao.deleteAll()
                    gradeDao.insertAll(programacao)
                }
                response.data?.banners?.let { banners ->
                    bannerDao.deleteAll(banners)
                    bannerDao.insertAll(banners)
                }
                // Single-object sections delete the stored row before inserting the new one.
                response.data?.stream?.let {
                    streamDao.delete(it)
                    streamDao.insert(it)
                }
                response.data?.midia_social?.let {
                    midiaSocialDao.delete(it)
                    midiaSocialDao.insert(it)
                }
                response.data?.emissora?.let {
                    emissoraDao.delete(it)
                    emissoraDao.insert(it)
                }
                response.data?.mural_audio_config?.let {
                    muralAudioConfDAO.delete(it)
                    muralAudioConfDAO.insert(it)
                }
            }
            // Dispatches the remote result as a new Resource
            emit(response)
        }.flowOn(Dispatchers.IO)
    }

}
