package br.app.caseradio

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.util.Base64
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media.MediaBrowserServiceCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import br.app.caseradio.service.AudioService
import br.app.caseradio.stub.StationApiStub
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * Runs the app as Android would under Robolectric, against the stub station API: the setting
 * caseradio.api.url points the app's Retrofit at the stub.
 */
object AppRun {
    val stub: StationApiStub by lazy {
        StationApiStub.start(0).also { System.setProperty("caseradio.api.url", it.baseUrl()) }
    }

    /** Runs the block with the setting caseradio.api.url at url, then puts the setting back. */
    fun <T> withApiAt(url: String, block: () -> T): T {
        val setting = System.getProperty("caseradio.api.url")
        System.setProperty("caseradio.api.url", url)
        try {
            return block()
        } finally {
            System.setProperty("caseradio.api.url", setting)
        }
    }

    /** Runs the main looper (and so the app's main-thread work) until the condition holds. */
    fun waitFor(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Waits for the activity to start another one, and starts it the way Android would. */
    fun next(from: Activity): Activity {
        var intent: Intent? = null
        waitFor { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        val started = intent!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(started.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, started).setup().also { controller = it }.get()
    }

    /** The controller of the activity that next started last, to drive its lifecycle as Android would. */
    lateinit var controller: ActivityController<Activity>

    /** A Google id token, as the account picker hands it over: a JWT with the user's claims. */
    fun idToken(uid: String = "u-maria", name: String = "Maria Ouvinte", email: String = "maria@example.com"): String {
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return part("{\"alg\":\"RS256\"}") + "." +
            part("{\"sub\":\"$uid\",\"name\":\"$name\",\"email\":\"$email\",\"picture\":\"${stub.baseUrl()}/media/maria.png\"}") + ".sig"
    }

    /** The Google account picker is the host's part: its answer is an account with an id token. */
    fun pickerAnswer(uid: String = "u-maria", name: String = "Maria Ouvinte", email: String = "maria@example.com"): Intent {
        val account = GoogleSignInAccount.zaa(
            """{"id":"$uid","tokenId":"${idToken(uid, name, email)}","email":"$email","displayName":"$name",
               "expirationTime":${System.currentTimeMillis() / 1000 + 3600},"obfuscatedIdentifier":"$uid","grantedScopes":[]}"""
        )
        return Intent().putExtra("googleSignInAccount", account)
    }

    fun signIn() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(idToken(), null))
    }

    /** Binds AudioService as Android would when the app's media browser connects to it. */
    fun bindAudioService(): AudioService {
        val service = Robolectric.buildService(AudioService::class.java).create().get()
        val app = ApplicationProvider.getApplicationContext<AppClass>()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AudioService::class.java),
            service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        )
        return service
    }

    /** The AudioService that mainFromSplash bound. */
    lateinit var audioService: AudioService

    /** The app started as a signed-in user would: the splash loads the carga, then Main opens. */
    fun mainFromSplash(): Activity {
        stub
        signIn()
        audioService = bindAudioService()
        return next(Robolectric.buildActivity(br.app.caseradio.ui.activity.SplashScreen::class.java).setup().get())
    }

    /** Taps a tab of Main's bottom navigation and waits for its screen to show the view. */
    fun open(main: Activity, tab: Int, view: Int) {
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = tab
        waitFor { main.findViewById<View>(view) != null }
    }

    /** Pulls to refresh, as a swipe down would. */
    fun refresh(layout: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /** The text of one view of each row the list's adapter binds. */
    @Suppress("UNCHECKED_CAST")
    fun rows(list: RecyclerView, id: Int): List<String> {
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
                .itemView.findViewById<TextView>(id).text.toString()
        }
    }

    /** The texts a person sees on the screen, in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
