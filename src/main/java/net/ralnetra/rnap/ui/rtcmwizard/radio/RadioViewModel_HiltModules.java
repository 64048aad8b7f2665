/*
 * Registers RadioViewModel in Hilt's ViewModel map. BindsModule maps the RadioViewModel class key
 * to an injected instance typed as ViewModel, and KeyModule adds that same class key to the
 * matching key set.
 */
package net.ralnetra.rnap.ui.rtcmwizard.radio;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RadioViewModel_HiltModules {
  private RadioViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RadioViewModel.class)
    public abstract ViewModel binds(RadioViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true is just a marker, because only the key's presence in the set is recorded.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(RadioViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
