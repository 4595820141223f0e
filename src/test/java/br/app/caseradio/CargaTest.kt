/*
 * Checks the repository and the remote data sources against local HTTP endpoints. One test serves
 * a fixed body from an in-process JDK server and checks what the repository writes into an
 * in-memory Room database. The other checks how a rejected request and an unreachable host become
 * error results. Every Retrofit instance comes from retrofitAt, so the API setting is changed only
 * while that instance is built.
 */
package br.app.caseradio

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import br.app.caseradio.data.CargaRepository
import br.app.caseradio.data.local.AppDatabase
import br.app.caseradio.data.remote.CargaRemoteDataSource
import br.app.caseradio.data.remote.MuralRemoteDataSource
import br.app.caseradio.di.NetworkModule
import br.app.caseradio.model.Banner
import br.app.caseradio.model.Grade
import br.app.caseradio.model.Result
import br.app.caseradio.model.Stream
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CargaTest {

    /** The app's Retrofit pointed at url; the setting is put back for the other tests. */
    private fun retrofitAt(url: String) = AppRun.withApiAt(url) { NetworkModule.provideRetrofit() }

    @Test
    fun aNullSectionKeepsItsCachedRowsWhileAPresentOneReplacesThem() = runBlocking<Unit> {
        // Evaluated only for the effect of reading it, since the value is not kept.
        AppRun.stub
        // Port 0 lets the system pick a free port, which is read back later from server.address. A
        // backlog of 0 takes the system default.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // The body has a stream section and a programacao section but no banner section, so
        // banners are the null section whose cached rows must survive.
        val body = """{"programacao":[{"uuid":"g-new","dia":2,"inicio":"10:00:00","programa":"p","criado":"","modificado":""}],
            "stream":{"uuid":"s-1","audio_stream":"http://new/audio","video_stream":"http://new/video"}}""".toByteArray()
        // Every path gets the same answer. The length is sent up front so the client reads exactly
        // body.size bytes.
        server.createContext("/") { it.sendResponseHeaders(200, body.size.toLong()); it.responseBody.use { o -> o.write(body) } }
        server.start()
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        try {
            // Seeds one old row per table. The banner row must stay, while the grade row and the
            // stream's URLs must be replaced.
            db.bannerDao().insertAll(listOf(Banner("b-old", "d", "u", "l", "k", "c")))
            db.streamDao().insert(Stream("s-1", "http://old/audio", "http://old/video"))
            db.gradeDao().insertAll(listOf(Grade("g-old", 1, "08:00:00", "p", "", "")))
            val repository = CargaRepository(
                CargaRemoteDataSource(retrofitAt("http://127.0.0.1:${server.address.port}")),
                db.programaDao(), db.gradeDao(), db.bannerDao(), db.streamDao(),
                db.midiaSocialDao(), db.emissoraDao(), db.muralAudioConfDao()
            )

            // toList collects every emission until the flow completes, so both the loading state
            // and the success state are seen.
            val results = repository.fetchCarga().toList()

            assertEquals(listOf(Result.Status.LOADING, Result.Status.SUCCESS), results.map { it!!.status })
            assertEquals(listOf("b-old"), db.bannerDao().getAll().map { it.uuid })
            assertEquals("http://new/audio", db.streamDao().get()!!.audio_stream)
            // g-old is gone rather than merged in, because a present section replaces the cached
            // rows.
            assertEquals(listOf("g-new"), db.gradeDao().getAll().map { it.uuid })
        } finally {
            // Both run in finally so that a failed assertion still frees the database and the
            // port. stop(0) does not wait for open exchanges.
            db.close()
            server.stop(0)
        }
    }

    @Test
    fun aNon2xxAnswerGivesItsStatusMessageAndANetworkFailureGivesUnknownError() = runBlocking<Unit> {
        // An empty text is rejected by the stub with status 400, and the message asserted below is
        // taken from that answer.
        val rejected = MuralRemoteDataSource(retrofitAt(AppRun.stub.baseUrl())).sendText("u-1", "")
        assertEquals(Result.Status.ERROR, rejected.status)
        assertEquals("A mensagem está vazia.", rejected.message)
        assertEquals(400, rejected.error!!.status_code)

        // The test expects nothing to listen on this local port, so the call fails at connection
        // time and yields the generic message.
        val unreachable = CargaRemoteDataSource(retrofitAt("http://127.0.0.1:9")).fetchCarga()
        assertEquals(Result.Status.ERROR, unreachable.status)
        assertEquals("Unknown Error", unreachable.message)
    }
}
