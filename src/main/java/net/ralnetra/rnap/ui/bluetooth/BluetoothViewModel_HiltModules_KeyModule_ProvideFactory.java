/*
 * Factory that supplies the KeyModule marker for BluetoothViewModel from one shared instance.
 */
package net.ralnetra.rnap.ui.bluetooth;

import dagger.internal.Factory;

public final class BluetoothViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BluetoothViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the holder's instance, which the JVM creates once, lazily and thread-safely, when
    // InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BluetoothViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BluetoothViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BluetoothViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
