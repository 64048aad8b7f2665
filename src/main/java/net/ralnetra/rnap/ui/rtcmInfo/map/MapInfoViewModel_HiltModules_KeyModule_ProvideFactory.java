/*
 * Dagger factory for MapInfoViewModel's KeyModule entry; get and provide both delegate to
 * KeyModule.provide(), which returns true. create returns one shared instance held in a nested
 * class and built on first use.
 */
package net.ralnetra.rnap.ui.rtcmInfo.map;

import dagger.internal.Factory;

public final class MapInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MapInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MapInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MapInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
