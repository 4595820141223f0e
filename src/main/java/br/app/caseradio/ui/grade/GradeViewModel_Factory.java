/*
 * Builds GradeViewModel instances for Dagger. Each get call asks the stored provider for a
 * ProgramaRepository and passes it to newInstance, so every call yields a new view model.
 */
package br.app.caseradio.ui.grade;

import br.app.caseradio.data.ProgramaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GradeViewModel_Factory implements Factory<GradeViewModel> {
  private final Provider<ProgramaRepository> programaRepoProvider;

  public GradeViewModel_Factory(Provider<ProgramaRepository> programaRepoProvider) {
    this.programaRepoProvider = programaRepoProvider;
  }

  @Override
  public GradeViewModel get() {
    // The provider is queried on every call, so whether calls share one repository depends on the
    // scope of the provider passed in.
    return newInstance(programaRepoProvider.get());
  }

  public static GradeViewModel_Factory create(Provider<ProgramaRepository> programaRepoProvider) {
    return new GradeViewModel_Factory(programaRepoProvider);
  }

  public static GradeViewModel newInstance(ProgramaRepository programaRepo) {
    return new GradeViewModel(programaRepo);
  }
}
