/*
 * Builds HomeViewModel instances for Dagger from three repository providers held in fields. Each
 * get call resolves all three providers and hands the repositories to newInstance, which calls the
 * constructor, so every call yields a new view model.
 */
package br.app.caseradio.ui.home;

import br.app.caseradio.data.EmissoraRepository;
import br.app.caseradio.data.ProgramaRepository;
import br.app.caseradio.data.StreamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<ProgramaRepository> programaRepoProvider;

  private final Provider<EmissoraRepository> emissoraRepoProvider;

  private final Provider<StreamRepository> streamRpoProvider;

  public HomeViewModel_Factory(Provider<ProgramaRepository> programaRepoProvider,
      Provider<EmissoraRepository> emissoraRepoProvider,
      Provider<StreamRepository> streamRpoProvider) {
    this.programaRepoProvider = programaRepoProvider;
    this.emissoraRepoProvider = emissoraRepoProvider;
    this.streamRpoProvider = streamRpoProvider;
  }

  @Override
  public HomeViewModel get() {
    // Providers resolve left to right: ProgramaRepository, then EmissoraRepository, then
    // StreamRepository. This order must match HomeViewModel's constructor parameters, because
    // swapping them would not compile for differing types.
    return newInstance(programaRepoProvider.get(), emissoraRepoProvider.get(), streamRpoProvider.get());
  }

  /**
   * Static construction entry point that behaves the same as calling the public constructor with
   * these three providers.
   */
  public static HomeViewModel_Factory create(Provider<ProgramaRepository> programaRepoProvider,
      Provider<EmissoraRepository> emissoraRepoProvider,
      Provider<StreamRepository> streamRpoProvider) {
    return new HomeViewModel_Factory(programaRepoProvider, emissoraRepoProvider, streamRpoProvider);
  }

  /**
   * Builds the view model directly from repositories that are already resolved; get routes through
   * here.
   */
  public static HomeViewModel newInstance(ProgramaRepository programaRepo,
      EmissoraRepository emissoraRepo, StreamRepository streamRpo) {
    return new HomeViewModel(programaRepo, emissoraRepo, streamRpo);
  }
}
