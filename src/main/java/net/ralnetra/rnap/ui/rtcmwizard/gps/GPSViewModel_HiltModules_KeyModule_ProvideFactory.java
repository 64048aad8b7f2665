/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. Both get and the static provide
 * delegate to it, and create returns one shared instance that InstanceHolder builds on first use.
 */
package net.ralnetra.rnap.ui.rtcmwizard.gps;

import dagger.internal.Factory;

public final class GPSViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GPSViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GPSViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final GPSViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GPSViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
