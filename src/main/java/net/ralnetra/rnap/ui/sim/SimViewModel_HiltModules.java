/*
 * Registers SimViewModel in two Dagger multibindings. KeyModule adds the class name to a set of
 * strings, and BindsModule maps that same string to the view model bound as a ViewModel. The set
 * entry and the map key are identical literals.
 */
package net.ralnetra.rnap.ui.sim;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SimViewModel_HiltModules {
  /**
   * Only a container for the nested modules; the private constructor stops instantiation.
   */
  private SimViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.ralnetra.rnap.ui.sim.SimViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.ralnetra.rnap.ui.sim.SimViewModel")
    public abstract ViewModel binds(SimViewModel vm);
  }
}
