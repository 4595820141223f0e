/*
 * Signs the user in with Google and hands the resulting Firebase user to SingInViewModel, then
 * moves on to MainActivity. A click on the button dims it, shows the spinner and launches Google's
 * sign-in screen. onActivityResult reads the ID token from the returned account and trades it for
 * a Firebase credential. A successful Firebase sign-in passes the user to the view model, whose
 * sendPerfil results are handled by subscribeUi. If Google sign-in or Firebase sign-in fails, the
 * button goes back to full opacity and the spinner is hidden so the user can try again.
 */
package br.app.caseradio.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import br.app.caseradio.R
import br.app.caseradio.model.ProfileResponse
import br.app.caseradio.model.Result
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.SignInButton
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class SignInActivity : Hilt_SignInActivity() {

    /**
     * Both lateinit fields are assigned in onCreate before the click listener is set, so signIn
     * and firebaseAuthWithGoogle never see them unset.
     */
    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var mAuth: FirebaseAuth

    private val viewModel: SingInViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)

        /*************************************************************************************/
        /*   AuthGoogle*/
        /*************************************************************************************/
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        // Asking for an ID token with the web client id makes the returned account carry the token
        // that firebaseAuthWithGoogle needs.
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        mAuth = FirebaseAuth.getInstance();

        /*************************************************************************************/
        /*  Button Listener*/
        /*************************************************************************************/
        findViewById<SignInButton>(R.id.login_botao_signin_google).setOnClickListener { v->
            v.animate().alpha(0.5f)
            // The spinner stays visible until a failure branch or the view model's result hides
            // it.
            findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE
            signIn()
        }


        subscribeUi()

    }

    private fun signIn() {
        val signInIntent: Intent = googleSignInClient.getSignInIntent()
        // The result comes back through onActivityResult, where RC_SIGN_IN picks it out from other
        // requests.
        startActivityForResult(signInIntent,
            RC_SIGN_IN
        )
    }

    /*************************************************************************************/
    /*   AuthCallBack*/
    /*************************************************************************************/
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        super.onActivityResult(requestCode, resultCode, data)

        // Results for any other request code are passed to super and otherwise ignored.
        if (requestCode== RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            val ex = task.exception
            if (task.isSuccessful){
                try {
                    val account: GoogleSignInAccount? =
                        task.getResult(
                            ApiException::class.java
                        )
                    val idToken= account!!.idToken
                    firebaseAuthWithGoogle(idToken!!)
                }catch (e: ApiException){
                    // Restores the button and hides the spinner so another attempt can be made.
                    findViewById<SignInButton>(R.id.login_botao_signin_google).animate().alpha(1f)
                    findViewById<ProgressBar>(R.id.loading).visibility = View.INVISIBLE
                }
            } else {
                // Shows the task's exception as text, then restores the same UI as the catch
                // branch.
                Toast.makeText(this@SignInActivity, "$ex", Toast.LENGTH_SHORT).show()
                findViewById<SignInButton>(R.id.login_botao_signin_google).animate().alpha(1f)
                findViewById<ProgressBar>(R.id.loading).visibility = View.INVISIBLE
            }
        }
    }

    private fun firebaseAuthWithGoogle(idToken: String) {
        // Only the Google ID token is used; the access token argument is null.
        val credencial = GoogleAuthProvider.getCredential(idToken, null)
        // Passing the activity scopes the completion listener to this activity's lifecycle.
        mAuth.signInWithCredential(credencial)
            .addOnCompleteListener(this){task->
                if (task.isSuccessful){
                    // On success the spinner stays on, and the next UI step is driven by the
                    // sendPerfil observer.
                    Toast.makeText(this@SignInActivity, "Sucesso!,  agurade... ", Toast.LENGTH_SHORT).show()
                    // Send GoogleUser Data:
                    viewModel.profileDataSource(task.result?.user)
                } else {
                    // Firebase rejected the credential, so the UI is reset exactly as in the
                    // Google failure paths.
                    Toast.makeText(this@SignInActivity, R.string.sing_in_erro_mesage, Toast.LENGTH_SHORT).show()
                    findViewById<SignInButton>(R.id.login_botao_signin_google).animate().alpha(1f)
                    findViewById<ProgressBar>(R.id.loading).visibility = View.INVISIBLE
                }
            }
    }

    companion object {
        /**
         * Only used to match the sign-in result in onActivityResult.
         */
        private const val RC_SIGN_IN = 120
    }


    /*************************************************************************************/
    /*  Observer*/
    /*************************************************************************************/
    private fun subscribeUi() {

        // Observes with this activity as lifecycle owner, so results are delivered only while it
        // is at least started.
        viewModel.sendPerfil.observe(this, Observer { result ->
            try {
                // Update LiveData related UI components
                when (result.status) {
                    Result.Status.SUCCESS -> {
                        // Retorno ok
                        val response  : ProfileResponse? = result.data
                        // The button gets back its full opacity only when the profile has a
                        // user_nome. The navigation further down runs for any SUCCESS result,
                        // whatever the profile holds.
                        if (response?.user_nome!=null) {

                            findViewById<SignInButton>(R.id.login_botao_signin_google).animate().alpha(1f)
                        }
                    }
                    // A new load makes the spinner visible again, even if an earlier step had
                    // hidden it.
                    Result.Status.LOADING -> {
                        // Do something LOADING

                        findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE
                    }
                    // Handled the same way as SUCCESS: the button is restored only when user_nome
                    // is present.
                    Result.Status.SUCCESS_API -> {
                        val response  : ProfileResponse? = result.data

                        if (response?.user_nome!=null) {
                            findViewById<SignInButton>(R.id.login_botao_signin_google).animate().alpha(1f)

                        }
                    }
                    // On ERROR the spinner is hidden and no navigation follows, because the block
                    // below runs only for successful statuses.
                    Result.Status.ERROR -> {
                        // Do something ERROR

                        findViewById<ProgressBar>(R.id.loading).visibility = View.INVISIBLE
                    }
                }
            } catch (e: Throwable) {

            }
            // Runs after the status branch, once, for a successful answer only. lifecycleScope
            // cancels the wait if the activity is destroyed, so no navigation happens after that.
            if (result.status == Result.Status.SUCCESS || result.status == Result.Status.SUCCESS_API) lifecycleScope.launch {

                // The spinner is hidden before the 3000 ms wait, so the screen sits idle for three
                // seconds before MainActivity opens.
                findViewById<ProgressBar>(R.id.loading).visibility = View.INVISIBLE
                delay(3000)
                val intent = Intent(this@SignInActivity, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                // Finishing removes the sign-in screen, so pressing back from MainActivity does
                // not return to it.
                finish()
            }
        })
    }
}
