/*
 * Declares the single method through which a BluetoothFragment receives its injected dependencies.
 */
package net.ralnetra.rnap.ui.bluetooth;

public interface BluetoothFragment_GeneratedInjector {
  void injectBluetoothFragment(BluetoothFragment bluetoothFragment);
}
