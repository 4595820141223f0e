/*
 * Declares the Dagger member-injection entry point for PagerFrag's injected fields.
 */
package br.app.caseradio.ui.grade;

public interface PagerFrag_GeneratedInjector {
  void injectPagerFrag(PagerFrag pagerFrag);
}
