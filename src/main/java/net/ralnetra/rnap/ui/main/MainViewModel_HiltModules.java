/*
 * Registers MainViewModel with Hilt's view-model lookup through two Dagger modules keyed lazily by
 * that class. KeyModule puts a constant true entry in the key set, and BindsModule maps the same
 * key to the view model.
 */
package net.ralnetra.rnap.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MainViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(MainViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MainViewModel.class)
    public abstract ViewModel binds(MainViewModel vm);
  }

  /**
   * The private constructor means the outer class only groups the two modules.
   */
  private MainViewModel_HiltModules() {
  }
}
