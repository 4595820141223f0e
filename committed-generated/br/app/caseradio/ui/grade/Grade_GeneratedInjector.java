/*
 * Declares the Dagger member-injection entry point for Grade's injected fields.
 */
package br.app.caseradio.ui.grade;

public interface Grade_GeneratedInjector {
  void injectGrade(Grade grade);
}
