package br.app.caseradio

import android.app.Activity
import br.app.caseradio.ui.activity.SplashScreen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The README's start: launches the app from its launcher activity under Robolectric, against the
 * stub station API, and prints each screen it reaches with the texts on it.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun start() {
        println("Stub station API: ${AppRun.stub.baseUrl()}")
        AppRun.bindAudioService()
        var screen: Activity = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        show(screen)
        screen = AppRun.next(screen)
        AppRun.waitFor { AppRun.texts(screen.window.decorView).isNotEmpty() }
        show(screen)
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        AppRun.texts(activity.window.decorView).forEach { println("   $it") }
    }
}
