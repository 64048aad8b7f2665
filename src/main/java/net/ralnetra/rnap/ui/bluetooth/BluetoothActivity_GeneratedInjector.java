/*
 * Declares the one method used to inject dependencies into a BluetoothActivity.
 */
package net.ralnetra.rnap.ui.bluetooth;

public interface BluetoothActivity_GeneratedInjector {
  void injectBluetoothActivity(BluetoothActivity bluetoothActivity);
}
