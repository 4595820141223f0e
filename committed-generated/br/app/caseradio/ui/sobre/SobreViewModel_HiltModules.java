/*
 * Holds two Dagger modules for SobreViewModel. BindsModule puts the view model into a multibound
 * map of ViewModel, keyed by its fully qualified class-name string. KeyModule adds that same
 * string to a multibound set of strings.
 */
package br.app.caseradio.ui.sobre;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SobreViewModel_HiltModules {
  private SobreViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("br.app.caseradio.ui.sobre.SobreViewModel")
    public abstract ViewModel binds(SobreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same text as the StringKey on the map binding in BindsModule.
      return "br.app.caseradio.ui.sobre.SobreViewModel";
    }
  }
}
