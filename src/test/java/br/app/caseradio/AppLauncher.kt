/*
 * A single walk-through test that prints each screen's visible texts as the app moves from the
 * splash to sign-in, Home, each bottom tab and sign-out. Each step acts on views by id, waits
 * through AppRun for the app's asynchronous work, and then calls show, which prints the activity
 * name followed by its texts. The stub's request log and its stored profiles confirm that playback
 * and the profile save really happened.
 */
package br.app.caseradio

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import br.app.caseradio.ui.activity.SplashScreen
import com.google.firebase.auth.FirebaseAuth
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The README's start: launches the app from its launcher activity under Robolectric, against the
 * stub station API, and prints each screen it reaches with the texts on it, going through it as a
 * new user would: sign in, Home where the radio starts and plays on, Grade, Mural with a message,
 * Sobre, Perfil with a save, and sign out.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun start() {
        println("Stub station API: ${AppRun.stub.baseUrl()}")
        // The service is bound before the splash, so the app's media browser finds AudioService
        // when Main connects.
        AppRun.bindAudioService()
        // Starts signed out, so the splash leads to the sign-in screen.
        FirebaseAuth.getInstance().signOut()
        var screen: Activity = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        show(screen, "loading the station's data")
        screen = AppRun.next(screen)
        show(screen, "no user signed in")

        step("tap \"Sign in\"; the Google account picker answers with Maria's account")
        screen.findViewById<ViewGroup>(R.id.login_botao_signin_google).getChildAt(0).performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        // Consumes the picker's plain start record, so AppRun.next sees the activity that sign-in
        // opens.
        shadowOf(screen).nextStartedActivity
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, AppRun.pickerAnswer())
        val main = AppRun.next(screen)
        // Home is printed only once the live program's name has loaded.
        AppRun.waitFor { main.findViewById<android.widget.TextView>(R.id.nome_do_programa).text.isNotEmpty() }
        show(main, "Home")

        step("tap \"Ouvir\"")
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        main.findViewById<View>(R.id.btn_ouvir).performClick()
        // A request to the stub for the stream file shows that the player really fetched the
        // audio.
        AppRun.waitFor { AppRun.stub.requests().contains("/media/radio.wav") }
        AppRun.waitFor { main.findViewById<View>(R.id.vumeter).alpha == 1f }
        println("   playing ${AppRun.stub.baseUrl()}/media/radio.wav: \"Ouvir\" shows the stop icon, the vumeter moves")

        tab(main, R.id.navigation_grade, R.id.tab_layout, "Grade")
        tab(main, R.id.navigation_mural, R.id.recycle_mural, "Mural")
        step("type a message and send it")
        main.findViewById<EditText>(R.id.txt_send_texto).setText("Bom dia, Case Rádio!")
        main.findViewById<View>(R.id.btn_send_txt).performClick()
        AppRun.waitFor { ShadowToast.getTextOfLatestToast() == "Mensagem recebida!" }
        println("   toast: ${ShadowToast.getTextOfLatestToast()}")
        step("pull to refresh")
        // Calls the layout's listener directly, as a swipe down would.
        AppRun.refresh(main.findViewById(R.id.swipeRefreshLayout))
        AppRun.waitFor { main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycle_mural).childCount > 0 }
        show(main, "Mural")
        tab(main, R.id.navigation_sobre, R.id.emissora_nome, "Sobre")
        tab(main, R.id.navigation_perfil, R.id.salvarPerfil, "Perfil")
        step("fill in the city and save")
        main.findViewById<EditText>(R.id.cidade).setText("Campinas")
        main.findViewById<View>(R.id.salvarPerfil).performClick()
        AppRun.waitFor { ShadowToast.getTextOfLatestToast() == "Perfil salvo!" }
        println("   toast: ${ShadowToast.getTextOfLatestToast()}; the stub holds ${AppRun.stub.profiles()["u-maria"]}")
        step("tap \"Sair\"")
        main.findViewById<View>(R.id.sing_out).performClick()
        show(AppRun.next(main), "signed out")
    }

    private fun step(text: String) = println("-> $text")

    /**
     * Switches to a bottom tab, waits for a view of its screen, gives the main looper one second,
     * and then prints the screen.
     */
    private fun tab(main: Activity, tab: Int, view: Int, name: String) {
        step("tap the $name tab")
        AppRun.open(main, tab, view)
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        show(main, name)
    }

    private fun show(activity: Activity, what: String) {
        println("== ${activity.javaClass.simpleName} ($what)")
        // AppRun.texts skips invisible views and blank texts.
        AppRun.texts(activity.window.decorView).forEach { println("   $it") }
    }
}
