/*
 * Builds SingInViewModel instances for Dagger. get pulls a ProfileRepository from the provider and
 * passes it to newInstance, which runs the constructor. create only wraps the given provider.
 */
package br.app.caseradio.ui.activity;

import br.app.caseradio.data.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingInViewModel_Factory implements Factory<SingInViewModel> {
  private final Provider<ProfileRepository> profileRepoProvider;

  public SingInViewModel_Factory(Provider<ProfileRepository> profileRepoProvider) {
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public SingInViewModel get() {
    // A new view model is made on every call; reuse happens only if the caller keeps the result.
    return newInstance(profileRepoProvider.get());
  }

  public static SingInViewModel_Factory create(
      Provider<ProfileRepository> profileRepoProvider) {
    return new SingInViewModel_Factory(profileRepoProvider);
  }

  public static SingInViewModel newInstance(ProfileRepository profileRepo) {
    return new SingInViewModel(profileRepo);
  }
}
