/*
 * Builds CameraStudioViewModel instances for Dagger. get fetches a StreamRepository from the
 * provider and passes it to newInstance, which calls the constructor. create only wraps the
 * provider in a new factory.
 */
package br.app.caseradio.ui.activity;

import br.app.caseradio.data.StreamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraStudioViewModel_Factory implements Factory<CameraStudioViewModel> {
  private final Provider<StreamRepository> streamRpoProvider;

  public CameraStudioViewModel_Factory(Provider<StreamRepository> streamRpoProvider) {
    this.streamRpoProvider = streamRpoProvider;
  }

  @Override
  public CameraStudioViewModel get() {
    // Each call yields a new view model; the factory keeps no instance of its own.
    return newInstance(streamRpoProvider.get());
  }

  public static CameraStudioViewModel_Factory create(
      Provider<StreamRepository> streamRpoProvider) {
    return new CameraStudioViewModel_Factory(streamRpoProvider);
  }

  public static CameraStudioViewModel newInstance(StreamRepository streamRpo) {
    return new CameraStudioViewModel(streamRpo);
  }
}
