/*
 * Wraps KeyModule.provide as a Dagger Factory of String and rejects a null result. One stateless
 * instance is shared through a lazily initialised holder class.
 */
package br.app.caseradio.ui.mural;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MuralViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MuralViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MuralViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises this holder only on the first create call, and class initialisation makes
   * that thread-safe.
   */
  private static final class InstanceHolder {
    private static final MuralViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MuralViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
