/*
 * Registers HomeViewModel with Dagger under its fully qualified class name. BindsModule places the
 * instance into a string-keyed ViewModel map, and KeyModule adds the same name to a set of
 * strings.
 */
package net.ralnetra.rnap.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("net.ralnetra.rnap.ui.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "net.ralnetra.rnap.ui.home.HomeViewModel";
    }
  }
}
