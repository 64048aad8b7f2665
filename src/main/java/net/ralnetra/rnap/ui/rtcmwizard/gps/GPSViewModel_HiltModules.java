/*
 * Registers GPSViewModel in Hilt's ViewModel map. BindsModule maps the GPSViewModel class key to
 * an injected instance typed as ViewModel, and KeyModule adds the same class key to the matching
 * key set.
 */
package net.ralnetra.rnap.ui.rtcmwizard.gps;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GPSViewModel_HiltModules {
  private GPSViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(GPSViewModel.class)
    public abstract ViewModel binds(GPSViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true is only a marker, because the entry's presence under the class key is what
     * the key set records.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(GPSViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
