/*
 * Registers NtripViewModel in Hilt's ViewModel map. BindsModule binds the NtripViewModel class key
 * to an injected instance typed as ViewModel, and KeyModule enters the same class key into the
 * matching key set.
 */
package net.ralnetra.rnap.ui.rtcmwizard.ntrip;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NtripViewModel_HiltModules {
  private NtripViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(NtripViewModel.class)
    public abstract ViewModel binds(NtripViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true is only a marker, because the key set records whether the class key is
     * present.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(NtripViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
