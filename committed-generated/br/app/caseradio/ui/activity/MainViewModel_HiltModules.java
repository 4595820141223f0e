/*
 * Registers MainViewModel with Hilt's ViewModel lookup through two Dagger modules. BindsModule
 * maps the class-name string to the injected view model, and KeyModule adds the same string to a
 * set of keys.
 */
package br.app.caseradio.ui.activity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("br.app.caseradio.ui.activity.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "br.app.caseradio.ui.activity.MainViewModel";
    }
  }
}
