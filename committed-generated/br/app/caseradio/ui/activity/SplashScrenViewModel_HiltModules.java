/*
 * Registers SplashScrenViewModel with Hilt's ViewModel lookup through two Dagger modules.
 * BindsModule maps the class-name string to the injected view model, and KeyModule contributes the
 * same string to a set of keys.
 */
package br.app.caseradio.ui.activity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashScrenViewModel_HiltModules {
  private SplashScrenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("br.app.caseradio.ui.activity.SplashScrenViewModel")
    public abstract ViewModel binds(SplashScrenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "br.app.caseradio.ui.activity.SplashScrenViewModel";
    }
  }
}
