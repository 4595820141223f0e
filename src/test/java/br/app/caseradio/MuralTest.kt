/*
 * Exercises the mural screen: listing and sending texts, recording audio by holding a button, the
 * recording time limit, permission handling, the text bottom sheet and MuralSendActivity. mural
 * grants permissions unless told not to, opens the tab and returns the fragment. press needs that
 * fragment, because the recorder is read from its MuralViewModel. Upload counts are compared with
 * a count taken at the start of each test rather than with zero.
 */
package br.app.caseradio

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import br.app.caseradio.data.remote.MuralRemoteDataSource
import br.app.caseradio.di.NetworkModule
import br.app.caseradio.ui.activity.MainActivity
import br.app.caseradio.ui.activity.MuralSendActivity
import br.app.caseradio.ui.mural.MuralFragment
import br.app.caseradio.ui.mural.MuralFragmentDirections
import br.app.caseradio.ui.mural.MuralViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MuralTest {

    /**
     * Granted together by mural, and again in the permission test once access has been given.
     */
    private val permissions = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun mural(main: Activity, grant: Boolean = true): MuralFragment {
        // Granting must come before open, because the denial test shows the tab picks the record
        // view or the placeholder from the permissions it finds.
        if (grant) shadowOf(main.application).grantPermissions(*permissions)
        AppRun.open(main, R.id.navigation_mural, R.id.record_view)
        return fragment(main)
    }

    private fun fragment(main: Activity): MuralFragment =
        (main as FragmentActivity).supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as MuralFragment

    private fun touch(view: View, action: Int, x: Float) {
        // Down time, event time and metaState are all 0 and y stays at 10, so only the action and
        // x vary.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
    }

    /** Holds the record button: the microphone is a device this machine lacks, so the file the
     * recorder would have written is placed at its path. */
    private fun press(main: Activity, fragment: Fragment): View {
        val button = main.findViewById<View>(R.id.record_ib)
        // An x of 300 px is the point the cancel test slides away from.
        touch(button, MotionEvent.ACTION_DOWN, 300f)
        // mediaRecorder is private to the view model, so it is read by reflection to learn the
        // path the recorder writes to.
        val recorder = MuralViewModel::class.java.getDeclaredField("mediaRecorder").apply { isAccessible = true }
            .get(ViewModelProvider(fragment)[MuralViewModel::class.java]) as android.media.MediaRecorder
        // Writes 64 bytes valued 0 to 63. The parent folders are made first because no real
        // recording created them.
        File(shadowOf(recorder).outputPath).apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(64) { it.toByte() })
        return button
    }

    @Test
    fun muralListsTheMessagesAndSendsAText() {
        val main = AppRun.mainFromSplash()
        mural(main)
        val field = main.findViewById<EditText>(R.id.txt_send_texto)
        // nanoTime makes the text unique, so a match in the first row can only come from this
        // send.
        val text = "Bom dia, rádio! ${System.nanoTime()}"

        field.setText(text)
        // Typing text shows the send button and hides the record view.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.btn_send_txt).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.record_view).visibility)
        main.findViewById<View>(R.id.btn_send_txt).performClick()

        // Asserted right after the click, without waiting for the server's answer.
        assertEquals("", field.text.toString())
        AppRun.waitFor { ShadowToast.getTextOfLatestToast() == "Mensagem recebida!" }
        // The list is refreshed by hand, and the new message is expected in the top row.
        AppRun.refresh(main.findViewById(R.id.swipeRefreshLayout))
        AppRun.waitFor { AppRun.rows(main.findViewById(R.id.recycle_mural), R.id.mu_mensagem).firstOrNull() == text }
    }

    @Test
    fun anEndedRecordingIsUploadedAndACancelledOneIsNot() {
        val main = AppRun.mainFromSplash()
        val fragment = mural(main)
        val uploads = AppRun.stub.uploads().size

        val button = press(main, fragment)
        // Slides left 150 dp from 300 px, converted with the screen density; at density 1 this
        // ends at x 150. The slide cancels the recording.
        touch(button, MotionEvent.ACTION_MOVE, 300f - 150 * main.resources.displayMetrics.density)
        // One idle second lets any delayed work run, and the upload count must still be unchanged.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(uploads, AppRun.stub.uploads().size)

        // A fresh press released at the same x ends the recording normally.
        press(main, fragment).also { touch(it, MotionEvent.ACTION_UP, 300f) }
        AppRun.waitFor { AppRun.stub.uploads().size == uploads + 1 }
        AppRun.waitFor { ShadowToast.getTextOfLatestToast() == "Áudio recebido!" }
    }

    @Test
    fun theRecordingEndsAtTheConfiguredTimeoutOrTenSecondsWithoutOne() {
        val main = AppRun.mainFromSplash()
        val fragment = mural(main)
        val uploads = AppRun.stub.uploads().size
        press(main, fragment)
        // Idling 29 seconds must not end the recording, while one more second must.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
        assertEquals(uploads, AppRun.stub.uploads().size)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppRun.waitFor { AppRun.stub.uploads().size == uploads + 1 }

        // Empties the cached audio config directly in the app's database file, opened read-write
        // because the flags are 0.
        android.database.sqlite.SQLiteDatabase.openDatabase(main.getDatabasePath("caseRadio.db").path, null, 0)
            .use { it.execSQL("DELETE FROM MuralAudioConfig") }
        // A new MainActivity is built so the mural reads the emptied table. Without a config the
        // limit is ten seconds.
        val fresh = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val withoutConfig = mural(fresh)
        press(fresh, withoutConfig)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // uploads + 2 counts both recordings made in this test.
        AppRun.waitFor { AppRun.stub.uploads().size == uploads + 2 }
    }

    @Test
    fun withoutPermissionsThePlaceholderAsksForThemAndAPermanentDenialOpensTheSettingsDialog() {
        val main = AppRun.mainFromSplash()
        val fragment = mural(main, grant = false)
        // Without permissions the placeholder shows, and the record view is invisible rather than
        // gone.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.btn_fake_send_audio).visibility)
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.record_view).visibility)

        main.findViewById<View>(R.id.btn_fake_send_audio).performClick()
        // Only checks that some permission request was made. The result is delivered by hand next.
        assertTrue(shadowOf(main).lastRequestedPermission.requestedPermissions.isNotEmpty())

        // Delivers a denial for request code 1 by hand, and the fragment is expected to answer by
        // showing a dialog.
        fragment.onRequestPermissionsResult(1, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_DENIED))
        AppRun.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }

        // Permissions are granted before the granted result is delivered, so a check of the real
        // permissions agrees with the result.
        shadowOf(main.application).grantPermissions(*permissions)
        fragment.onRequestPermissionsResult(1, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.record_view).visibility)
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.btn_fake_send_audio).visibility)
    }

    @Test
    fun anErrorAnswerShowsItsMessage() {
        val main = AppRun.mainFromSplash()
        mural(main)
        // A text of only spaces reaches the stub, which answers with the same error message that
        // CargaTest sees for an empty text. That message is shown as a toast.
        main.findViewById<EditText>(R.id.txt_send_texto).setText("   ")
        main.findViewById<View>(R.id.btn_send_txt).performClick()
        AppRun.waitFor { ShadowToast.getTextOfLatestToast() == "A mensagem está vazia." }
    }

    @Test
    fun theTextSheetOpensExpandedAndClosesOnDoneAndOnTheKeyboardsDone() {
        val main = AppRun.mainFromSplash()
        mural(main)
        val nav = main.findNavController(R.id.nav_host_fragment)
        // Each pass opens the sheet fresh and closes it in one way: first with the done button,
        // then with the keyboard's done action.
        for (close in listOf<(View) -> Unit>(
            { it.findViewById<View>(R.id.doneButton).performClick() },
            { it.findViewById<EditText>(R.id.userInput).onEditorAction(EditorInfo.IME_ACTION_DONE) }
        )) {
            nav.navigate(MuralFragmentDirections.actionNavigationMuralToMuralTextFragment())
            AppRun.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as BottomSheetDialog
            val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet)!!
            // The sheet must open expanded rather than at its peek height.
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).state)

            close(sheet)

            // Closing dismisses the dialog and returns navigation to the mural.
            AppRun.waitFor { !dialog.isShowing && nav.currentDestination!!.id == R.id.navigation_mural }
        }
    }

    @Test
    fun muralSendActivityListsTheMessagesAndItsBackArrowFinishesIt() {
        AppRun.mainFromSplash()
        // Sends one message first so the list has at least one item. runBlocking waits for the
        // call to finish.
        runBlocking { MuralRemoteDataSource(NetworkModule.provideRetrofit()).sendText("u-maria", "Alô, mural!") }
        val activity = Robolectric.buildActivity(MuralSendActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycle_mural_send)
        AppRun.waitFor { list.adapter!!.itemCount > 0 }
        assertFalse(activity.isFinishing)

        // Child 1 of the toolbar is the back arrow named in the test.
        activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toobar).getChildAt(1).performClick()

        assertTrue(activity.isFinishing)
    }
}
