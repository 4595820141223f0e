/*
 * Dagger factory for the SobreViewModel key string. Both get() and the static provide() call
 * KeyModule.provide() and reject a null result. create() returns one shared instance, built the
 * first time InstanceHolder is touched.
 */
package br.app.caseradio.ui.sobre;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SobreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SobreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SobreViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SobreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SobreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
