/*
 * Registers DeviceViewModel with Dagger under its fully qualified class name in two places.
 * BindsModule puts the injected instance into a string-keyed map of ViewModel bindings. KeyModule
 * adds the same name to a set of strings.
 */
package net.ralnetra.rnap.ui.device;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeviceViewModel_HiltModules {
  private DeviceViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("net.ralnetra.rnap.ui.device.DeviceViewModel")
    public abstract ViewModel binds(DeviceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "net.ralnetra.rnap.ui.device.DeviceViewModel";
    }
  }
}
