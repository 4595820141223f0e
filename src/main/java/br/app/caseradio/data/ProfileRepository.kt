/*
 * Wraps a remote profile data source and a local profile DAO behind cold flows. Each flow first
 * emits a loading result and then the data source or database result, on the IO dispatcher.
 * profileUpdate rewrites the local profile as soon as it is called, while the network send waits
 * until the returned flow is collected.
 */
package br.app.caseradio.data

import br.app.caseradio.data.local.PerfilDao
import br.app.caseradio.data.remote.ProfileDataSource
import br.app.caseradio.model.Perfil
import br.app.caseradio.model.PerfilUpdatePost
import br.app.caseradio.model.ProfileResponse
import br.app.caseradio.model.ProfileUpdateResponse
import br.app.caseradio.model.Result
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Repository for profile operations
 */
class ProfileRepository @Inject constructor(private val pds: ProfileDataSource, private val dao: PerfilDao) {

    /**
     * Insert - inclui dados do usuário no primeiro login
     */
    suspend fun profileUpdateOnLogin(uc: String?,
                             url: String?,
                             email: String?,
                             nome: String?): Flow<Result<ProfileResponse?>> = flow {

        emit(Result.loading<ProfileResponse?>())

        // The data source's result is emitted unchanged, and any exception it throws reaches the
        // collector, since nothing here catches it.
        val response = pds.sendProfile(uc = uc, url = url, email = email, nome = nome)

        emit(response)
    }.flowOn(Dispatchers.IO)

    /**
     * Read - busca o perfil salvo localmente
     */
    suspend fun fetchLocalPerfil(): Flow<Result<Perfil?>> = flow {

        emit(Result.loading<Perfil?>())

        val perfil = fetchCached()

        emit(perfil)
    }.flowOn(Dispatchers.IO)

    /**
     * Read - lê o perfil do banco local
     */
    private suspend fun fetchCached(): Result<Perfil?> {
        val perfil = dao.get()

        // A null from the DAO is still wrapped as success, so collectors must handle a success
        // with null data.
        return Result.success(perfil)
    }

    /**
     * Update - atualiza dados de perfil
     */
    suspend fun profileUpdate(u: PerfilUpdatePost): Flow<Result<ProfileUpdateResponse?>> {
        // This runs eagerly on the caller's dispatcher, so the local profile changes even if the
        // returned flow is never collected or the send fails.
        localUpdate(u)
        return flow {

            emit(Result.loading<ProfileUpdateResponse?>())

            val response = pds.sendProfileUpdate(update = u)

            emit(response)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Update - substitui o perfil salvo localmente
     */
    private suspend fun localUpdate(u: PerfilUpdatePost): Long {
        // Clearing the table first makes this a replacement, not a merge, so a stored field not
        // copied below is lost.
        dao.deleteAll()
        val perfil = Perfil(usercode = u.userecode,
            bairo = u.bairo,
            cidade = u.cidade,
            estado = u.estado,
            pais = u.pais,
            dia_niver = u.dia_niver,
            mes_niver = u.mes_niver)
        return dao.insert(perfil)
    }
}
