/*
 * Robolectric tests of the account flows, run against the stub station API: Google sign-in and its
 * failures, the Perfil screen's save and sign-out, and push handling. Sign-in tests reach the
 * account picker through signInScreen and answer it with a canned account. The Perfil tests enter
 * Main signed in through AppRun.mainFromSplash. The stub keeps what the app sent, so the
 * assertions read the stored profiles and tokens from it, and read the local database directly.
 */
package br.app.caseradio

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import br.app.caseradio.service.RadioMessagingService
import br.app.caseradio.ui.activity.MainActivity
import br.app.caseradio.ui.activity.SignInActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    private fun signInScreen(): Activity {
        // Reading stub starts it, which points caseradio.api.url at it, so the app's Retrofit,
        // built from that setting, reaches the stub.
        AppRun.stub
        AppRun.bindAudioService()
        FirebaseAuth.getInstance().signOut()
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        // The button a person taps is the one inside SignInButton.
        activity.findViewById<android.view.ViewGroup>(R.id.login_botao_signin_google).getChildAt(0).performClick()
        return activity
    }

    @Test
    fun signInPostsTheProfileAndOpensMain() {
        val activity = signInScreen()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The picker is also recorded as a plain started activity. Reading that record here leaves
        // only what sign-in starts for the later checks.
        assertEquals(picker.intent, shadowOf(activity).nextStartedActivity)

        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, AppRun.pickerAnswer("u-joao", "João Ouvinte", "joao@example.com"))

        assertEquals(MainActivity::class.java, AppRun.next(activity).javaClass)
        // Main opens once, for the successful answer, not once per emission.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("u-joao", FirebaseAuth.getInstance().currentUser!!.uid)
        val profile = AppRun.stub.profiles()["u-joao"]!!
        assertEquals("João Ouvinte", profile.get("user_nome").asString)
        assertEquals("joao@example.com", profile.get("user_email").asString)
    }

    @Test
    fun aFailedProfileSaveKeepsTheSignInScreen() {
        // The stub is started first so that withApiAt saves its URL and restores it afterwards.
        // With no saved setting, the restore would pass null to System.setProperty, which throws.
        AppRun.stub
        AppRun.withApiAt("http://127.0.0.1:9") {
            val activity = signInScreen()
            val picker = shadowOf(activity).nextStartedActivityForResult
            assertEquals(picker.intent, shadowOf(activity).nextStartedActivity)
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, AppRun.pickerAnswer())

            // The test waits for the loading view to turn INVISIBLE before checking that nothing
            // was started.
            AppRun.waitFor { activity.findViewById<View>(R.id.loading).visibility == View.INVISIBLE }
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
            assertNull(shadowOf(activity).nextStartedActivity)
        }
    }

    @Test
    fun aCancelledSignInShowsItsToastAndRestoresTheButton() {
        val activity = signInScreen()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loading).visibility)

        // A cancelled picker returns no data.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        AppRun.waitFor { activity.findViewById<View>(R.id.loading).visibility == View.INVISIBLE }

        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
        // The sign-in button's alpha returns to 1 once the button is restored.
        AppRun.waitFor { activity.findViewById<View>(R.id.login_botao_signin_google).alpha == 1f }
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    private fun perfil(): Activity {
        val main = AppRun.mainFromSplash()
        AppRun.open(main, R.id.navigation_perfil, R.id.salvarPerfil)
        return main
    }

    @Test
    fun perfilShowsTheUserAndSavesTheProfileLocallyAndOnTheServer() {
        val main = perfil()
        assertEquals("Maria Ouvinte", main.findViewById<TextView>(R.id.nome).text.toString())
        assertEquals("maria@example.com", main.findViewById<TextView>(R.id.email).text.toString())

        main.findViewById<EditText>(R.id.bairro).setText("Centro")
        main.findViewById<EditText>(R.id.cidade).setText("Campinas")
        main.findViewById<EditText>(R.id.estado).setText("SP")
        main.findViewById<EditText>(R.id.pais).setText("Brasil")
        // Positions 4 and 2 are stored as "05" and "MAR", as the assertion below expects.
        main.findViewById<Spinner>(R.id.dia_niver).setSelection(4)
        main.findViewById<Spinner>(R.id.mes_niver).setSelection(2)
        main.findViewById<View>(R.id.salvarPerfil).performClick()

        AppRun.waitFor { ShadowToast.getTextOfLatestToast() == "Perfil salvo!" }
        val saved = AppRun.stub.profiles()["u-maria"]!!
        assertEquals(listOf("Centro", "Campinas", "SP", "Brasil", "05", "MAR"),
            listOf("bairo", "cidade", "estado", "pais", "dia_niver", "mes_niver").map { saved.get(it).asString })
        // Opens the app's database file directly to check that exactly one local profile row
        // exists, and that it is u-maria's.
        android.database.sqlite.SQLiteDatabase.openDatabase(main.getDatabasePath("caseRadio.db").path, null, 0).use { db ->
            db.rawQuery("SELECT usercode, cidade, mes_niver FROM Perfil", null).use {
                assertEquals(1, it.count)
                it.moveToFirst()
                assertEquals(listOf("u-maria", "Campinas", "MAR"), listOf(it.getString(0), it.getString(1), it.getString(2)))
            }
        }

        main.findViewById<View>(R.id.sing_out).performClick()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(SignInActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFailedProfileUpdateShowsTheAnswersMessage() {
        val main = perfil()
        // Signing out after the screen is shown leaves the save with no user code, so the answer
        // is the error message.
        FirebaseAuth.getInstance().signOut()

        main.findViewById<View>(R.id.salvarPerfil).performClick()

        AppRun.waitFor { ShadowToast.getTextOfLatestToast() == "Usuário sem código." }
        // The error branch hides the loading view with GONE.
        AppRun.waitFor { main.findViewById<View>(R.id.loading).visibility == View.GONE }
    }

    @Test
    fun pushSendsANewTokenAndShowsAMessageWithANotificationButNotADataOnlyOne() {
        AppRun.stub
        val service = Robolectric.buildService(RadioMessagingService::class.java).create().get()
        val notifications = ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSystemService(NotificationManager::class.java)

        service.onNewToken("token-123")
        AppRun.waitFor { AppRun.stub.tokens().any { it.get("token").asString == "token-123" } }
        // The token reaches the stub with plataforma set to ANDROID.
        assertEquals("ANDROID", AppRun.stub.tokens().last().get("plataforma").asString)

        // A data-only message must not post a notification.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("promo", "1") }))
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())

        // The gcm.n.* keys give the RemoteMessage a notification payload, which the service shows
        // on the Notification channel.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Ao vivo agora")
            putString("gcm.n.body", "Manhã Viva começou!")
        }))
        val shown = shadowOf(notifications).allNotifications.single()
        assertEquals("Notification", shown.channelId)
        assertEquals("Ao vivo agora", shown.extras.getString("android.title"))
        assertEquals("Manhã Viva começou!", shown.extras.getString("android.text"))
    }
}
