/*
 * Declares the Dagger member-injection entry point for MuralFragment's injected fields.
 */
package br.app.caseradio.ui.mural;

public interface MuralFragment_GeneratedInjector {
  void injectMuralFragment(MuralFragment muralFragment);
}
