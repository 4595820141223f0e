/*
 * Provides the SplashScrenViewModel key string to Dagger as a Factory. get delegates to provide,
 * which calls KeyModule.provide and rejects null. create returns one shared instance held in
 * InstanceHolder.
 */
package br.app.caseradio.ui.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashScrenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SplashScrenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SplashScrenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built lazily on the first access to InstanceHolder, so no instance exists until create runs.
     */
    private static final SplashScrenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashScrenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
