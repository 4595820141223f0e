/*
 * Plays an HLS video stream in an ExoPlayer view and lets the user switch between a portrait
 * layout and a fullscreen landscape layout. onCreate inflates the layout, subscribes to the view
 * model's stream LiveData and wires the fullscreen button. Each successful result that carries a
 * stream builds a new player on that stream's video_stream URL. The fullscreen flag is the only
 * state the toggle reads, and it changes together with the icon, the system UI flags, the
 * orientation and the player's size. onResume and onStop resume and pause the current player, if
 * one exists.
 */
package br.app.caseradio.ui.activity

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import br.app.caseradio.R
import br.app.caseradio.databinding.ActivityCameraStudioBinding
import br.app.caseradio.model.Result
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_CameraStudio as an AppCompatActivity subclass that performs injection, so
 * viewModels() can supply the Hilt view model.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class CameraStudio : Hilt_CameraStudio() {

    private lateinit var binding: ActivityCameraStudioBinding
    private var videoPlayer: SimpleExoPlayer? = null
    private val viewModel: CameraStudioViewModel by viewModels()

    var playerView: PlayerView? = null
    lateinit var fullscreenButton: ImageView
    /**
     * Starts false, so the first click enters fullscreen.
     */
    var fullscreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraStudioBinding.inflate(layoutInflater)
        setContentView(binding.root)
        playerView = binding.player
        subscribeUi()

        fullscreenButton = binding.root.findViewById(R.id.exo_fullscreen_icon)
        fullscreenButton.setOnClickListener {
            // Each branch sets the icon for the opposite action, so the icon shows what the next
            // click will do.
            if (fullscreen) {
                fullscreenButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round_fullscreen_24))
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                val params: ConstraintLayout.LayoutParams = binding.player.layoutParams as ConstraintLayout.LayoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                // Converts 200 dp to pixels: a density of 2.0 gives 400, and toInt truncates, so
                // 200 * 2.625 = 525.0 becomes 525.
                params.height = ((200 * applicationContext.resources.displayMetrics.density).toInt())
                binding.player.layoutParams = params
                fullscreen = false
            } else {
                fullscreenButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round_fullscreen_exit_24))
                // Hides the status and navigation bars; IMMERSIVE_STICKY lets a swipe show them
                // briefly without clearing these flags.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                // The cast requires the player's parent to be a ConstraintLayout; any other parent
                // throws ClassCastException.
                val params: ConstraintLayout.LayoutParams = binding.player.layoutParams as ConstraintLayout.LayoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding.player.layoutParams = params
                fullscreen = true
            }
        }
    }

    private fun subscribeUi() {
        viewModel.stream.observe(this, Observer { result ->
            when (result.status) {
                // Both success statuses take the same path. Any other status, or a success with
                // null data or a null stream, leaves the current player as it is.
                Result.Status.SUCCESS_API, Result.Status.SUCCESS -> {
                    val response = result.data ?: return@Observer
                    val stream = response.stream ?: return@Observer
                    // The second argument is the user agent sent with the playlist and segment
                    // requests.
                    val dataSourceFactory = DefaultDataSourceFactory(this, "sample")
                    val hlsMediaSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(
                        Uri.parse(stream.video_stream)
                    )
                    // The player only exists after a successful result with a stream, so the
                    // lifecycle calls below use ?. until then. A later result replaces it.
                    releasePlayer()
                    videoPlayer = SimpleExoPlayer.Builder(this).build()
                    // Attaching the player to the view lets it render video and drive the
                    // on-screen controls.
                    binding.player.setPlayer(videoPlayer)
                    videoPlayer?.setMediaSource(hlsMediaSource)
                    videoPlayer?.prepare()
                    // With playWhenReady true, playback starts as soon as enough of the stream is
                    // buffered.
                    videoPlayer?.setPlayWhenReady(true)
                }
                else -> {
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Undoes the pause from onStop; before the first successful result there is no player, so
        // this does nothing.
        videoPlayer?.setPlayWhenReady(true)
    }

    override fun onStop() {
        super.onStop()
        // Playback pauses whenever the activity is stopped; the player is released only when the
        // activity is finishing or being recreated.
        videoPlayer?.setPlayWhenReady(false)
        // Changing requestedOrientation in the toggle can recreate the activity. The view model
        // survives that, and the new instance's observer receives the cached result again and
        // builds a fresh player.
        if (isFinishing || isChangingConfigurations) {
            releasePlayer()
        }
    }

    private fun releasePlayer() {
        // The ?. makes this callable before any player has been built.
        videoPlayer?.release()
    }
}
