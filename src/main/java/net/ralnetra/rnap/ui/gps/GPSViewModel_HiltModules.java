/*
 * Registers GPSViewModel with Dagger by its fully qualified class name. BindsModule adds the
 * instance to a string-keyed ViewModel map. KeyModule contributes the identical name to a string
 * set.
 */
package net.ralnetra.rnap.ui.gps;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GPSViewModel_HiltModules {
  private GPSViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("net.ralnetra.rnap.ui.gps.GPSViewModel")
    public abstract ViewModel binds(GPSViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "net.ralnetra.rnap.ui.gps.GPSViewModel";
    }
  }
}
