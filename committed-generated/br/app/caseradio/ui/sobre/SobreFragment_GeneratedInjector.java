/*
 * Declares one method that takes a SobreFragment for member injection.
 */
package br.app.caseradio.ui.sobre;

public interface SobreFragment_GeneratedInjector {
  void injectSobreFragment(SobreFragment sobreFragment);
}
