/*
 * Lets a Dagger component inject fields into an existing RadioMessagingService.
 */
package br.app.caseradio.service;

public interface RadioMessagingService_GeneratedInjector {
  void injectRadioMessagingService(RadioMessagingService radioMessagingService);
}
