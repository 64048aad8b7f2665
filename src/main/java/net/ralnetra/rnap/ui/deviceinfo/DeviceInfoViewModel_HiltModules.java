/*
 * Holds two Dagger modules that register DeviceInfoViewModel with Hilt's view-model lookup, both
 * keyed lazily by that class. KeyModule adds a constant true entry to the key set, and BindsModule
 * maps the same key to the view model as a ViewModel.
 */
package net.ralnetra.rnap.ui.deviceinfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DeviceInfoViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(DeviceInfoViewModel.class)
    public static boolean provide() {
      // Always true, so the entry marks the class rather than carrying data.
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
    @LazyClassKey(DeviceInfoViewModel.class)
    public abstract ViewModel binds(DeviceInfoViewModel vm);
  }

  /**
   * The private constructor keeps the outer holder from being instantiated; it only groups the
   * modules.
   */
  private DeviceInfoViewModel_HiltModules() {
  }
}
