package br.app.caseradio.ui.activity;

/**
 * Lets a Dagger component inject fields into an existing MuralSendActivity.
 */
public interface MuralSendActivity_GeneratedInjector {
  void injectMuralSendActivity(MuralSendActivity muralSendActivity);
}
