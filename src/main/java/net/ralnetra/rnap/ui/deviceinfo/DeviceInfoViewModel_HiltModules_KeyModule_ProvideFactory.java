/*
 * Supplies KeyModule's constant key-set marker as a Dagger factory. Because it holds no state,
 * create returns one shared instance.
 */
package net.ralnetra.rnap.ui.deviceinfo;

import dagger.internal.Factory;

public final class DeviceInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeviceInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeviceInfoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization of the holder runs only once, on first use of create, so INSTANCE is
   * built lazily and every caller gets the same object.
   */
  private static final class InstanceHolder {
    private static final DeviceInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeviceInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
