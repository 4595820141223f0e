/*
 * Builds MuralViewModel instances for Dagger. Each get call resolves an Application and a
 * MuralRepository from the stored providers and passes both to newInstance, which calls the
 * constructor, so every call yields a new view model.
 */
package br.app.caseradio.ui.mural;

import android.app.Application;

import br.app.caseradio.data.MuralRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MuralViewModel_Factory implements Factory<MuralViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<MuralRepository> muralRepoProvider;

  public MuralViewModel_Factory(Provider<Application> applicationProvider,
      Provider<MuralRepository> muralRepoProvider) {
    this.applicationProvider = applicationProvider;
    this.muralRepoProvider = muralRepoProvider;
  }

  @Override
  public MuralViewModel get() {
    // The Application comes first and the repository second, matching MuralViewModel's
    // constructor. Both providers are queried on every call, so sharing depends on how they are
    // scoped.
    return newInstance(applicationProvider.get(), muralRepoProvider.get());
  }

  public static MuralViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<MuralRepository> muralRepoProvider) {
    return new MuralViewModel_Factory(applicationProvider, muralRepoProvider);
  }

  /**
   * Builds the view model directly from values that are already resolved; get routes through here.
   */
  public static MuralViewModel newInstance(Application application, MuralRepository muralRepo) {
    return new MuralViewModel(application, muralRepo);
  }
}
