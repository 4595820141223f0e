/*
 * Lets a Dagger component inject fields into an existing AudioService.
 */
package br.app.caseradio.service;

public interface AudioService_GeneratedInjector {
  void injectAudioService(AudioService audioService);
}
