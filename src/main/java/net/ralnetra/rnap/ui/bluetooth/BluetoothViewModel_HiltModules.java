/*
 * Registers BluetoothViewModel with Hilt's view-model support in two parts: KeyModule puts its
 * class key into the key set, and BindsModule maps that same key to the BluetoothViewModel
 * instance typed as a ViewModel.
 */
package net.ralnetra.rnap.ui.bluetooth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BluetoothViewModel_HiltModules {
  private BluetoothViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(BluetoothViewModel.class)
    public static boolean provide() {
      // A constant marker; only the key's presence in the set is used.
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
    @LazyClassKey(BluetoothViewModel.class)
    public abstract ViewModel binds(BluetoothViewModel vm);
  }
}
