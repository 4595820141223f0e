/*
 * Hosts the bottom navigation and links it to MainViewModel's connection with the audio service.
 * onCreate inflates the layout, binds the nav view to the nav host controller and reports each
 * destination change to the view model so it can decide on the mini player. It then observes
 * playback state and opens the media connection, and onDestroy closes it.
 */
package br.app.caseradio.ui.activity

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.NavController
import androidx.navigation.ui.setupWithNavController
import br.app.caseradio.R
import br.app.caseradio.databinding.ActivityMainBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    private lateinit var binding: ActivityMainBinding

    private lateinit var navController: NavController

    private lateinit var mAuth: FirebaseAuth

    private val viewModel: MainViewModel by viewModels()

    /**
     * True only while the current destination is navigation_home, as set by the destination
     * listener.
     */
    private var isHome = false

    /**
     * True only while the last observed playback state is STATE_PLAYING; NONE, BUFFERING and every
     * other state set it to false.
     */
    private var isPlay = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navView: BottomNavigationView = binding.navView

        /**
         * Navegation
         */
        navController = findNavController(R.id.nav_host_fragment)
        navView.setupWithNavController(navController)

        // Home asks to hide the mini player and other tabs ask to show it, but setShowMiniPlay
        // forces false unless playback is STATE_PLAYING, so leaving home while buffering still
        // keeps it hidden.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.navigation_home) {
                viewModel.setShowMiniPlay(false)
                isHome = true
            } else {
                viewModel.setShowMiniPlay(true)
                isHome = false
            }
        }

        // Must be assigned before configTabProfile runs, since that coroutine reads the lateinit
        // mAuth and would throw if it were unset.
        mAuth = FirebaseAuth.getInstance()

        setupControls()

        subscribeUi()

        configTabProfile(navView)

    }

    /**
     * Consulta o usuario atual em segundo plano
     */
    private fun configTabProfile(navView: BottomNavigationView) {
        CoroutineScope(Dispatchers.IO).launch {
            mAuth.currentUser
        }
    }

    private fun subscribeUi() {

        viewModel.playbackState.observe(this, {
            when (it.state) {
                //painel play stop Gone
                PlaybackStateCompat.STATE_PLAYING -> {
                    isPlay = true
                }

                //painel play stop Visible
                PlaybackStateCompat.STATE_NONE -> {
                    isPlay = false
                }

                //painel play stop Visible
                PlaybackStateCompat.STATE_BUFFERING -> {
                    isPlay = false
                }

                //other state
                else -> {
                    isPlay = false
                }
            }
        })

        //connect view model
        viewModel.connectToMediaService()
    }

    /**
     * Closes the connection opened in subscribeUi before the activity is torn down.
     */
    override fun onDestroy() {
        //disconect view model
        viewModel.disconnectFromMediaService()
        super.onDestroy()
    }

    fun setupControls() {
    }

    private fun showError(msg: String) {
    }

    private fun addBadge(count: String) {
    }

    private fun removeBadge(idnav: Int) {
    }
}
