package br.app.caseradio.ui.activity;

/**
 * Lets a Dagger component inject fields into an existing MainActivity.
 */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
