package br.app.caseradio.ui.activity;

/**
 * Lets a Dagger component inject fields into an existing SignInActivity.
 */
public interface SignInActivity_GeneratedInjector {
  void injectSignInActivity(SignInActivity signInActivity);
}
