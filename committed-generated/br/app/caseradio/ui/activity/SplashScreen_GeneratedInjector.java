package br.app.caseradio.ui.activity;

/**
 * Lets a Dagger component inject fields into an existing SplashScreen.
 */
public interface SplashScreen_GeneratedInjector {
  void injectSplashScreen(SplashScreen splashScreen);
}
