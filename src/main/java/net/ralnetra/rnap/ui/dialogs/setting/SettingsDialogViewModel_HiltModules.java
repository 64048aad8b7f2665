/*
 * Registers SettingsDialogViewModel with Hilt's view-model lookup through two Dagger modules keyed
 * lazily by that class. KeyModule adds a constant true entry to the key set, while BindsModule
 * maps the same key to the view model as a ViewModel.
 */
package net.ralnetra.rnap.ui.dialogs.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingsDialogViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SettingsDialogViewModel.class)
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
    @LazyClassKey(SettingsDialogViewModel.class)
    public abstract ViewModel binds(SettingsDialogViewModel vm);
  }

  private SettingsDialogViewModel_HiltModules() {
  }
}
