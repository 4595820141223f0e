/*
 * Robolectric tests of the start-up path through SplashScreen with no user signed in. The first
 * lets the splash finish, then checks that it opens SignInActivity and that the app's SQLite file
 * holds the expected rows per table. The second points the API at a loopback address where no
 * station server answers. It checks that the splash hides its loading view and starts nothing,
 * then moves on to sign-in once the main looper's clock is advanced five seconds.
 */
package br.app.caseradio

import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import br.app.caseradio.ui.activity.SignInActivity
import br.app.caseradio.ui.activity.SplashScreen
import com.google.firebase.auth.FirebaseAuth
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashCachesTheCargaAndOpensSignIn() {
        AppRun.stub
        // FirebaseAuth.getInstance gives one instance per process, so this clears any user left
        // signed in by an earlier test.
        FirebaseAuth.getInstance().signOut()
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()

        val next = AppRun.next(splash)

        assertEquals(SignInActivity::class.java, next.javaClass)
        // Opened straight from its file path and read-only, so the counts show what the splash
        // wrote to disk.
        val db = SQLiteDatabase.openDatabase(
            ApplicationProvider.getApplicationContext<AppClass>().getDatabasePath("caseRadio.db").path,
            null, SQLiteDatabase.OPEN_READONLY
        )
        // A cursor starts before its first row, hence moveToFirst; use closes the cursor after the
        // single count is read.
        fun count(table: String) = db.rawQuery("SELECT count(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) }
        assertEquals(7, count("Programa"))
        assertEquals(49, count("Grade"))
        // The table name is the assertion message, so a failure says which table was off.
        listOf("Banner", "Stream", "MidiaSocial", "Emissora", "MuralAudioConfig").forEach { assertEquals(it, 1, count(it)) }
        db.close()
    }

    @Test
    fun withTheServerDownTheSplashMovesOnAfterFiveSeconds() {
        AppRun.stub
        AppRun.withApiAt("http://127.0.0.1:9") {
            FirebaseAuth.getInstance().signOut()
            val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
            // Once the loading view is gone the load has failed, yet no activity has started: the
            // move to sign-in is still pending.
            AppRun.waitFor { splash.findViewById<android.view.View>(R.id.loading).visibility == android.view.View.GONE }
            assertNull(shadowOf(splash).peekNextStartedActivity())

            ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS)

            // Unlike peekNextStartedActivity above, nextStartedActivity also removes the intent it
            // returns.
            assertEquals(SignInActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        }
    }
}
