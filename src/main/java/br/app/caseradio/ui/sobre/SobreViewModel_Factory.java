/*
 * Builds SobreViewModel for Dagger. The constructor keeps providers for the two repositories.
 * get() pulls one of each and passes them to newInstance, which calls the view model constructor
 * directly. create() is a static shortcut for the constructor.
 */
package br.app.caseradio.ui.sobre;

import br.app.caseradio.data.EmissoraRepository;
import br.app.caseradio.data.MidiaSocialRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SobreViewModel_Factory implements Factory<SobreViewModel> {
  private final Provider<EmissoraRepository> repoEmissoraProvider;

  private final Provider<MidiaSocialRepository> repoMidiasProvider;

  public SobreViewModel_Factory(Provider<EmissoraRepository> repoEmissoraProvider,
      Provider<MidiaSocialRepository> repoMidiasProvider) {
    this.repoEmissoraProvider = repoEmissoraProvider;
    this.repoMidiasProvider = repoMidiasProvider;
  }

  @Override
  public SobreViewModel get() {
    // Each call asks both providers again, so whether the repositories are shared between view
    // models depends on how those providers are scoped.
    return newInstance(repoEmissoraProvider.get(), repoMidiasProvider.get());
  }

  public static SobreViewModel_Factory create(Provider<EmissoraRepository> repoEmissoraProvider,
      Provider<MidiaSocialRepository> repoMidiasProvider) {
    return new SobreViewModel_Factory(repoEmissoraProvider, repoMidiasProvider);
  }

  /**
   * Skips the providers entirely, so callers can pass repositories of their own.
   */
  public static SobreViewModel newInstance(EmissoraRepository repoEmissora,
      MidiaSocialRepository repoMidias) {
    return new SobreViewModel(repoEmissora, repoMidias);
  }
}
