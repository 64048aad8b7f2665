/*
 * Registers RadioRepeaterViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the view model into the map of ViewModel bindings, keyed lazily by its class.
 * KeyModule adds the same class key to Hilt's key set, with the value true.
 */
package net.ralnetra.rnap.ui.repeaterwizard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RadioRepeaterViewModel_HiltModules {
  /**
   * Private constructor; the outer class only groups the two nested modules.
   */
  private RadioRepeaterViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RadioRepeaterViewModel.class)
    public abstract ViewModel binds(RadioRepeaterViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(RadioRepeaterViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
