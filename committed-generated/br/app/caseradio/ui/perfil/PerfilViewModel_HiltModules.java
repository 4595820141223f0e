/*
 * Registers PerfilViewModel with Dagger under its fully qualified class name. BindsModule adds the
 * view model to a string-keyed map of ViewModel bindings, and KeyModule adds the same string to a
 * set of keys.
 */
package br.app.caseradio.ui.perfil;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PerfilViewModel_HiltModules {
  private PerfilViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string KeyModule.provide returns, so the two must be changed
     * together.
     */
    @Binds
    @IntoMap
    @StringKey("br.app.caseradio.ui.perfil.PerfilViewModel")
    public abstract ViewModel binds(PerfilViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "br.app.caseradio.ui.perfil.PerfilViewModel";
    }
  }
}
