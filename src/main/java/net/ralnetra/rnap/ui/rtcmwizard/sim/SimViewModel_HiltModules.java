/*
 * Registers SimViewModel with Hilt's view model lookup through two Dagger modules. One binds the
 * instance into a map keyed by class, and the other marks the class as present in the key set.
 */
package net.ralnetra.rnap.ui.rtcmwizard.sim;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SimViewModel_HiltModules {
  private SimViewModel_HiltModules() {
  }

  @Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // LazyClassKey keys the entry by class name, so the class need not be loaded to build the map.
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SimViewModel.class)
    public abstract ViewModel binds(SimViewModel vm);
  }

  @Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SimViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
