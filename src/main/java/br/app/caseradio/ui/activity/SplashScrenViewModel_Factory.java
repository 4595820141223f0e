/*
 * Builds SplashScrenViewModel instances for Dagger. get asks the provider for a CargaRepository
 * and forwards it to newInstance, which calls the constructor. create just stores the provider in
 * a new factory.
 */
package br.app.caseradio.ui.activity;

import br.app.caseradio.data.CargaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashScrenViewModel_Factory implements Factory<SplashScrenViewModel> {
  private final Provider<CargaRepository> cargaRepositoryProvider;

  public SplashScrenViewModel_Factory(Provider<CargaRepository> cargaRepositoryProvider) {
    this.cargaRepositoryProvider = cargaRepositoryProvider;
  }

  @Override
  public SplashScrenViewModel get() {
    // Returns a fresh view model on every call; the repository passed in may still be shared,
    // depending on the provider's scope.
    return newInstance(cargaRepositoryProvider.get());
  }

  public static SplashScrenViewModel_Factory create(
      Provider<CargaRepository> cargaRepositoryProvider) {
    return new SplashScrenViewModel_Factory(cargaRepositoryProvider);
  }

  public static SplashScrenViewModel newInstance(CargaRepository cargaRepository) {
    return new SplashScrenViewModel(cargaRepository);
  }
}
