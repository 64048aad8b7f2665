/*
 * Registers NtripInfoViewModel with Hilt's view model lookup via two Dagger modules. BindsModule
 * binds the view model into the ViewModel map keyed lazily by its class. KeyModule adds the same
 * class key to Hilt's key set with the value true.
 */
package net.ralnetra.rnap.ui.rtcmInfo.ntrip;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NtripInfoViewModel_HiltModules {
  /**
   * Private constructor; this class only groups the nested modules.
   */
  private NtripInfoViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(NtripInfoViewModel.class)
    public abstract ViewModel binds(NtripInfoViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(NtripInfoViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
