/*
 * Checks the home, grade and sobre screens and the CameraStudio activity against the data the app
 * fetched from the stub. Home's upcoming list is compared with a query on the app's own database
 * file, while grade and sobre are compared with fixed strings. Intents the screens start are read
 * back from Robolectric's record of started activities rather than being launched. The grade test
 * also rebuilds MainActivity from saved state to check that restored pages keep their own day.
 */
package br.app.caseradio

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import br.app.caseradio.data.local.AppDatabase
import br.app.caseradio.ui.activity.CameraStudio
import br.app.caseradio.ui.activity.MainActivity
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    @Test
    fun homeShowsTheLiveProgramTheNextOnesAndSharesTheStation() {
        val main = AppRun.mainFromSplash()
        AppRun.waitFor { main.findViewById<TextView>(R.id.nome_do_programa).text.isNotEmpty() }
        assertEquals("Manhã Viva", main.findViewById<TextView>(R.id.nome_do_programa).text.toString())
        assertEquals("Ana Souza", main.findViewById<TextView>(R.id.nome_do_locutor).text.toString())

        // Opens the app's database file by name in a second Room instance to read the expected
        // rows, and closes it right after the query.
        val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java, "caseRadio.db")
            .allowMainThreadQueries().build()
        val expected = db.programaDao().getProximosProgramas().also { db.close() }
        val list = main.findViewById<RecyclerView>(R.id.recycle_programas)
        // Waits until the adapter holds as many rows as the query returned before comparing them.
        AppRun.waitFor { list.adapter!!.itemCount == expected.size }
        assertEquals(expected.map { it.nome }, AppRun.rows(list, R.id.mu_nome))
        // Start times show hours and minutes joined by h, so 06:00:00 becomes 06h00.
        assertEquals(expected.map { it.inicio!!.substring(0, 5).replace(":", "h") }, AppRun.rows(list, R.id.mu_data))

        main.findViewById<View>(R.id.btn_share_app).performClick()
        // The share goes through a chooser, so the text sits in the intent the chooser wraps under
        // EXTRA_INTENT.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Ouça a Case Rádio pelo app! Saiba mais em https://caseradio.example", share.getStringExtra(Intent.EXTRA_TEXT))

        main.findViewById<View>(R.id.btnVideoCamera).performClick()
        val video = shadowOf(main).nextStartedActivity
        // The camera button starts a view intent on the cached video stream URL.
        assertEquals(Intent.ACTION_VIEW, video.action)
        assertEquals("${AppRun.stub.baseUrl()}/media/studio.m3u8", video.dataString)
    }

    @Test
    fun gradeHasATabPerWeekdayListingThatDaysProgramsInStartOrder() {
        val main = AppRun.mainFromSplash()
        AppRun.open(main, R.id.navigation_grade, R.id.tab_layout)
        val pager = main.findViewById<ViewPager2>(R.id.graed_view_pager)
        val tabs = main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        // Seven tabs, starting on Sunday.
        assertEquals(listOf("Dom", "Seg", "Ter", "Qua", "Qui", "Sex", "Sáb"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })

        tabs.getTabAt(3)!!.select()
        AppRun.waitFor { pager.currentItem == 3 }
        val fragments = (main as androidx.fragment.app.FragmentActivity).supportFragmentManager
        // FragmentStateAdapter tags each page's fragment f plus its item id, and the item id
        // defaults to the position, so f3 is page 3.
        AppRun.waitFor { fragments.findFragmentByTag("f3")?.view?.findViewById<RecyclerView>(R.id.recycle_programas)?.adapter?.itemCount == 7 }
        val page = fragments.findFragmentByTag("f3")!!.requireView().findViewById<RecyclerView>(R.id.recycle_programas)
        assertEquals(
            listOf("Madrugada Companheira", "Manhã Viva", "Hora do Louvor", "Giro do Meio-Dia", "Tarde Animada", "Resenha Esportiva", "Noite de Paz"),
            AppRun.rows(page, R.id.mu_nome)
        )
        assertEquals(listOf("00h00", "06h00", "09h00", "12h00", "14h00", "18h00", "21h00"), AppRun.rows(page, R.id.mu_data))

        // Rebuilt from its saved state, as after the process was killed, each page still lists its own day.
        val saved = Bundle().also { AppRun.controller.pause().stop().saveInstanceState(it).destroy() }
        // Built from main's intent with the saved bundle, so the fragments are restored rather
        // than created fresh.
        val again = Robolectric.buildActivity(MainActivity::class.java, main.intent).setup(saved).get()
        again.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).getTabAt(2)!!.select()
        AppRun.waitFor { again.supportFragmentManager.findFragmentByTag("f2")?.view?.findViewById<RecyclerView>(R.id.recycle_programas)?.adapter?.itemCount == 7 }
        val tuesday = again.supportFragmentManager.findFragmentByTag("f2")!!.requireView().findViewById<RecyclerView>(R.id.recycle_programas)
        // This program sits at a different index than on page 3, which shows that the restored
        // page lists its own day.
        assertEquals("Hora do Louvor", AppRun.rows(tuesday, R.id.mu_nome)[5])
    }

    @Test
    fun sobreShowsTheStationAndASocialButtonOpensItsApp() {
        val main = AppRun.mainFromSplash()
        AppRun.open(main, R.id.navigation_sobre, R.id.emissora_nome)
        AppRun.waitFor { main.findViewById<TextView>(R.id.emissora_nome).text.isNotEmpty() }
        assertEquals("Case Rádio", main.findViewById<TextView>(R.id.emissora_nome).text.toString())
        assertEquals(
            "Rua das Ondas, 100 - Centro\nSão Paulo - SP, CEP 01000-000\nhttps://caseradio.example\ncontato@caseradio.example\n(11) 3333-4444",
            main.findViewById<TextView>(R.id.emissora_contato).text.toString()
        )
        assertEquals("A Case Rádio leva música e informação à cidade desde 1998.", main.findViewById<TextView>(R.id.emissora_sobre).text.toString())
        val medias = main.findViewById<RecyclerView>(R.id.recycle_medias)
        // Both counts are awaited, the adapter's four items and four laid-out children, because
        // the click below needs child 1 to exist.
        AppRun.waitFor { medias.adapter!!.itemCount == 4 && medias.childCount == 4 }

        // Child 1 is the second social network in the adapter's order.
        medias.getChildAt(1).findViewById<View>(R.id.mediaSocial).performClick()

        val instagram = shadowOf(main).nextStartedActivity
        assertEquals("https://www.instagram.com/_u/caseradio", instagram.dataString)
        // The intent names the app's package, so the link is aimed at that app rather than at any
        // handler of the URL.
        assertEquals("com.instagram.android", instagram.`package`)
    }

    @Test
    fun cameraStudioPlaysTheCachedVideoAndTogglesFullScreen() {
        AppRun.mainFromSplash()
        // mainFromSplash runs first so the video stream has been cached before the studio activity
        // starts.
        val studio = Robolectric.buildActivity(CameraStudio::class.java).setup().get()
        val player = studio.findViewById<PlayerView>(R.id.player)
        // The player is attached to the view asynchronously.
        AppRun.waitFor { player.player != null }
        assertEquals("${AppRun.stub.baseUrl()}/media/studio.m3u8", player.player!!.currentMediaItem!!.playbackProperties!!.uri.toString())
        // A prepared player loads the stream's playlist.
        AppRun.waitFor { AppRun.stub.requests().contains("/media/studio.m3u8") }

        val icon = studio.findViewById<View>(R.id.exo_fullscreen_icon)
        // The first click switches to landscape and makes the player fill its parent's height.
        icon.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, studio.requestedOrientation)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.layoutParams.height)
        icon.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, studio.requestedOrientation)
        // Back in portrait the player returns to 200 dp, converted with the screen density; at
        // density 2 this is 400 px.
        assertEquals((200 * studio.resources.displayMetrics.density).toInt(), player.layoutParams.height)
    }
}
