/*
 * Sets the tokenRpo field of a RadioMessagingService from a NotificationRepository provider.
 * injectMembers pulls one repository from the provider and hands it to the static injectTokenRpo,
 * which can also be called directly.
 */
package br.app.caseradio.service;

import br.app.caseradio.data.NotificationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RadioMessagingService_MembersInjector implements MembersInjector<RadioMessagingService> {
  private final Provider<NotificationRepository> tokenRpoProvider;

  public RadioMessagingService_MembersInjector(
      Provider<NotificationRepository> tokenRpoProvider) {
    this.tokenRpoProvider = tokenRpoProvider;
  }

  public static MembersInjector<RadioMessagingService> create(
      Provider<NotificationRepository> tokenRpoProvider) {
    return new RadioMessagingService_MembersInjector(tokenRpoProvider);
  }

  @Override
  public void injectMembers(RadioMessagingService instance) {
    // Asks the provider for a repository each time, so sharing depends on the provider's scope.
    injectTokenRpo(instance, tokenRpoProvider.get());
  }

  public static void injectTokenRpo(RadioMessagingService instance, NotificationRepository tokenRpo) {
    // Direct field write: tokenRpo has to stay non-private and visible within this package.
    instance.tokenRpo = tokenRpo;
  }
}
