/*
 * Declares the Dagger member-injection entry point for MuralSendFragment's injected fields.
 */
package br.app.caseradio.ui.mural;

public interface MuralSendFragment_GeneratedInjector {
  void injectMuralSendFragment(MuralSendFragment muralSendFragment);
}
