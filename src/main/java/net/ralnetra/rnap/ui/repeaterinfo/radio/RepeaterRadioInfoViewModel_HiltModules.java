/*
 * Registers RepeaterRadioInfoViewModel with Hilt's view-model lookup through two Dagger modules
 * keyed lazily by that class. KeyModule adds a constant true entry to the key set, and BindsModule
 * maps the same key to the view model as a ViewModel.
 */
package net.ralnetra.rnap.ui.repeaterinfo.radio;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RepeaterRadioInfoViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(RepeaterRadioInfoViewModel.class)
    public static boolean provide() {
      // Constant true, so the entry marks the class rather than carrying data.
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
    @LazyClassKey(RepeaterRadioInfoViewModel.class)
    public abstract ViewModel binds(RepeaterRadioInfoViewModel vm);
  }

  private RepeaterRadioInfoViewModel_HiltModules() {
  }
}
