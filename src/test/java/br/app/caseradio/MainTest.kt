/*
 * Drives MainActivity once it has been reached through the splash screen. The first test walks the
 * bottom navigation and checks when MainViewModel shows the mini player. The second presses play
 * on home and follows the session state, the AudioService start, the notification and the stop.
 * Some cases set the playback state straight on the view model, which reaches UI states without
 * any stream. Asynchronous results are awaited with AppRun.waitFor before asserting.
 */
package br.app.caseradio

import android.app.Application
import android.app.NotificationManager
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import br.app.caseradio.ui.activity.MainActivity
import br.app.caseradio.ui.activity.MainViewModel
import br.app.caseradio.service.AudioService
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainTest {

    private fun mainFromSplash() = AppRun.mainFromSplash() as MainActivity

    @Test
    fun bottomNavigationSwitchesTabsAndTheMiniPlayerShowsOnlyWhilePlayingAwayFromHome() {
        val main = mainFromSplash()
        val nav = main.findNavController(R.id.nav_host_fragment)
        val bar = main.findViewById<BottomNavigationView>(R.id.nav_view)
        val viewModel = ViewModelProvider(main)[MainViewModel::class.java]
        // After the splash the app lands on home.
        assertEquals(R.id.navigation_home, nav.currentDestination!!.id)

        // With nothing playing, no tab shows the mini player.
        for (tab in listOf(R.id.navigation_grade, R.id.navigation_mural, R.id.navigation_sobre, R.id.navigation_perfil)) {
            bar.selectedItemId = tab
            AppRun.waitFor { nav.currentDestination!!.id == tab }
            assertEquals(false, viewModel.showMiniPlay.value)
        }

        // Fakes a playing state on the view model. No audio is involved.
        viewModel.playbackState.value = PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_PLAYING, 0, 1f).build()
        bar.selectedItemId = R.id.navigation_grade
        AppRun.waitFor { nav.currentDestination!!.id == R.id.navigation_grade }
        // Playing while away from home shows the mini player.
        assertEquals(true, viewModel.showMiniPlay.value)
        bar.selectedItemId = R.id.navigation_home
        AppRun.waitFor { nav.currentDestination!!.id == R.id.navigation_home }
        // Returning to home hides the mini player even though the state is still playing.
        assertEquals(false, viewModel.showMiniPlay.value)
    }

    @Test
    fun playOnHomePlaysTheCachedStreamInTheStartedServiceAndStopEndsIt() {
        val main = mainFromSplash()
        val viewModel = ViewModelProvider(main)[MainViewModel::class.java]
        val app = ApplicationProvider.getApplicationContext<Application>()
        val notifications = app.getSystemService(NotificationManager::class.java)
        // The browser's connection and MainViewModel's 300 ms wait for the controller.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Robolectric lists the browser's binding among the started services.
        shadowOf(app).clearStartedServices()

        main.findViewById<View>(R.id.btn_ouvir).performClick()

        // Waits for the session to report playing, then for the vumeter to be fully visible.
        AppRun.waitFor { viewModel.playbackState.value!!.state == PlaybackStateCompat.STATE_PLAYING }
        AppRun.waitFor { main.findViewById<View>(R.id.vumeter).alpha == 1f }
        // The stream URL cached from the stub was actually requested, so the audio was read from
        // it.
        assertTrue(AppRun.stub.requests().contains("/media/radio.wav"))
        // nextStartedService takes the oldest entry still listed. After the clear above, that
        // entry is the service that play started.
        assertEquals(AudioService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        AppRun.waitFor { viewModel.mediaMetadata.value != null }
        // This title matches the live program name that ScreensTest asserts on home.
        assertEquals("Manhã Viva", viewModel.mediaMetadata.value!!.description.title)
        // A notification is posted once playback is running.
        AppRun.waitFor { shadowOf(notifications).allNotifications.isNotEmpty() }

        // A second click on the same button stops playback.
        main.findViewById<View>(R.id.btn_ouvir).performClick()

        AppRun.waitFor { viewModel.playbackState.value!!.state == PlaybackStateCompat.STATE_STOPPED }
        AppRun.waitFor { shadowOf(notifications).allNotifications.isEmpty() }
        // isStoppedBySelf shows that the service called stopSelf itself rather than being stopped
        // from outside.
        assertTrue(shadowOf(AppRun.audioService).isStoppedBySelf)

        // Stopped while still buffering: the buffering bar leaves and the button comes back.
        val buffer = main.findViewById<View>(R.id.progressBarAudioBuffer)
        // The state is set on the view model with no real buffering, so only the UI's reaction to
        // each state is checked.
        viewModel.playbackState.value = PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_BUFFERING, 0, 1f).build()
        AppRun.waitFor { buffer.alpha == 1f }
        viewModel.playbackState.value = PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_STOPPED, 0, 1f).build()
        // Both alphas are awaited in one condition because the views change their alpha over time.
        AppRun.waitFor { buffer.alpha == 0f && main.findViewById<View>(R.id.btn_ouvir).alpha == 1f }
    }
}
