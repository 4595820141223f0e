/*
 * Fills an AudioService's two repository fields after the service has been created. injectMembers
 * takes one ProgramaRepository and one StreamRepository from the providers and writes each through
 * a static setter. Those setters can also be called directly with ready values, bypassing the
 * providers.
 */
package br.app.caseradio.service;

import br.app.caseradio.data.ProgramaRepository;
import br.app.caseradio.data.StreamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioService_MembersInjector implements MembersInjector<AudioService> {
  private final Provider<ProgramaRepository> programaRpoProvider;

  private final Provider<StreamRepository> streamRpoProvider;

  /**
   * Stores the providers without calling them, so no repository is obtained until injectMembers
   * runs.
   */
  public AudioService_MembersInjector(Provider<ProgramaRepository> programaRpoProvider,
      Provider<StreamRepository> streamRpoProvider) {
    this.programaRpoProvider = programaRpoProvider;
    this.streamRpoProvider = streamRpoProvider;
  }

  public static MembersInjector<AudioService> create(
      Provider<ProgramaRepository> programaRpoProvider,
      Provider<StreamRepository> streamRpoProvider) {
    return new AudioService_MembersInjector(programaRpoProvider, streamRpoProvider);
  }

  @Override
  public void injectMembers(AudioService instance) {
    // get is called on every injectMembers call, so whether two services share a repository
    // depends on how each provider is scoped.
    injectProgramaRpo(instance, programaRpoProvider.get());
    injectStreamRpo(instance, streamRpoProvider.get());
  }

  public static void injectProgramaRpo(AudioService instance, ProgramaRepository programaRpo) {
    // Assigns the field directly, so AudioService.programaRpo must not be private and must be
    // reachable from this package.
    instance.programaRpo = programaRpo;
  }

  public static void injectStreamRpo(AudioService instance, StreamRepository streamRpo) {
    // Same rule as above: streamRpo must stay accessible from this class.
    instance.streamRpo = streamRpo;
  }
}
