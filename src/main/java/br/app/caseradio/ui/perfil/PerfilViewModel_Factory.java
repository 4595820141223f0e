/*
 * Builds PerfilViewModel instances for Dagger. Each get call pulls a ProfileRepository from the
 * stored provider and passes it to newInstance, so every call yields a new view model.
 */
package br.app.caseradio.ui.perfil;

import br.app.caseradio.data.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerfilViewModel_Factory implements Factory<PerfilViewModel> {
  private final Provider<ProfileRepository> repoProvider;

  public PerfilViewModel_Factory(Provider<ProfileRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PerfilViewModel get() {
    // The provider is queried on every call, so repository sharing depends on the provider's
    // scope.
    return newInstance(repoProvider.get());
  }

  public static PerfilViewModel_Factory create(Provider<ProfileRepository> repoProvider) {
    return new PerfilViewModel_Factory(repoProvider);
  }

  public static PerfilViewModel newInstance(ProfileRepository repo) {
    return new PerfilViewModel(repo);
  }
}
