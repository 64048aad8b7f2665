/*
 * Registers RtcmViewModel with Dagger by its fully qualified class name. BindsModule puts the
 * instance into a string-keyed ViewModel map. KeyModule adds that same name to a string set.
 */
package net.ralnetra.rnap.ui.rtcm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RtcmViewModel_HiltModules {
  private RtcmViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("net.ralnetra.rnap.ui.rtcm.RtcmViewModel")
    public abstract ViewModel binds(RtcmViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "net.ralnetra.rnap.ui.rtcm.RtcmViewModel";
    }
  }
}
