/*
 * Makes SaveViewModel available to Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the instance into a class-keyed ViewModel map, and KeyModule adds the class to
 * the key set.
 */
package net.ralnetra.rnap.ui.save;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SaveViewModel_HiltModules {
  private SaveViewModel_HiltModules() {
  }

  @Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SaveViewModel.class)
    public abstract ViewModel binds(SaveViewModel vm);
  }

  @Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    // Always returns true; the entry's class key, not its value, identifies the view model.
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SaveViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
