/*
 * Declares the Dagger member-injection entry point for HomeFragment's injected fields.
 */
package br.app.caseradio.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
