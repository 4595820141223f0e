/*
 * Declares the Dagger member-injection entry point for PerfilFragment's injected fields.
 */
package br.app.caseradio.ui.perfil;

public interface PerfilFragment_GeneratedInjector {
  void injectPerfilFragment(PerfilFragment perfilFragment);
}
