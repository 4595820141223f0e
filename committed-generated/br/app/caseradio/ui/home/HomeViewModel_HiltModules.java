/*
 * Registers HomeViewModel with Dagger under its fully qualified class name. BindsModule adds the
 * view model to a string-keyed map of ViewModel bindings, and KeyModule adds the same string to a
 * set of keys.
 */
package br.app.caseradio.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string KeyModule.provide returns, so keep the two identical.
     */
    @Binds
    @IntoMap
    @StringKey("br.app.caseradio.ui.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "br.app.caseradio.ui.home.HomeViewModel";
    }
  }
}
