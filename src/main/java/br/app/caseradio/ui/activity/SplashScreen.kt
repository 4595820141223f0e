/*
 * Shows a splash screen while a startup load runs, then opens the main screen if a Firebase user
 * is signed in or the sign-in screen otherwise. The view model starts the load on creation, and
 * subscribeUi maps its LOADING, SUCCESS and ERROR results to the loading indicator. Navigation
 * fires when a successful result carries programas. A five-second timer started in onCreate also
 * calls the same routing. Both paths end in mostrarMain, which clears the back stack so the splash
 * screen is not returned to.
 */
package br.app.caseradio.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import br.app.caseradio.databinding.ActivitySplashScreenBinding
import br.app.caseradio.model.Result.Status.ERROR
import br.app.caseradio.model.Result.Status.LOADING
import br.app.caseradio.model.Result.Status.SUCCESS
import com.google.firebase.auth.FirebaseAuth
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class SplashScreen : Hilt_SplashScreen() {

    /**
     * Created lazily on first access in subscribeUi, and its init starts the load, so observe
     * still receives the latest value.
     */
    private val viewModel: SplashScrenViewModel by viewModels()

    private lateinit var binding: ActivitySplashScreenBinding
    /**
     * Assigned only in mostrarMain, just before it is read.
     */
    private lateinit var mAuth: FirebaseAuth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        confViews()

        subscribeUi()

        // After 5000 ms the app routes onward whatever the load's state; lifecycleScope cancels
        // this wait if the activity is destroyed first.
        lifecycleScope.launch {
            delay(5000)
            servidorIndisponivel()
        }

    }

    private fun subscribeUi() {
        viewModel.carga.observe(this) { result ->
            when (result.status) {
                SUCCESS -> {
                    // A success without programas hides the indicator but stays on this screen
                    // until the timer fires.
                    if (result.data?.programas != null) {
                        mostrarMain()
                    }
                    binding.loading.visibility = View.GONE

                }
                ERROR -> {
                    // An error with no message only hides the indicator, and the timer still
                    // routes onward afterwards.
                    result.message?.let { showError(it) }
                    binding.loading.visibility = View.GONE

                }
                LOADING -> {
                    binding.loading.visibility = View.VISIBLE
                }

                else -> {}
            }
        }
    }

    private fun confViews() {
    }

    private fun showError(msg: String) {
    }

    private fun servidorIndisponivel() {
        // Servidor Indísponivel ou Tempo de resposta excedido!!!
        mostrarMain()
    }

    private fun mostrarMain() {
        mAuth = FirebaseAuth.getInstance()

        // Chama a tela principal ou a de login, limpando a pilha de activities
        if (mAuth.currentUser != null){
            val intent = Intent(this, MainActivity::class.java)
            // finish() below also removes this activity, so Back never returns to the splash
            // screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        } else {

            val intent = Intent(this, SignInActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
    }
}
