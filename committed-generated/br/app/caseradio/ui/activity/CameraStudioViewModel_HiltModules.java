/*
 * Registers CameraStudioViewModel with Hilt's ViewModel lookup through two Dagger modules.
 * BindsModule puts the injected view model into a map under its class-name string, and KeyModule
 * adds that same string to a set of keys.
 */
package br.app.caseradio.ui.activity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CameraStudioViewModel_HiltModules {
  /**
   * Private, so this holder is never instantiated; it only groups the two modules.
   */
  private CameraStudioViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("br.app.caseradio.ui.activity.CameraStudioViewModel")
    public abstract ViewModel binds(CameraStudioViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "br.app.caseradio.ui.activity.CameraStudioViewModel";
    }
  }
}
