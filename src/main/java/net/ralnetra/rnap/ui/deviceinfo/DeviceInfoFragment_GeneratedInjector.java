/*
 * Declares the single hook through which a DeviceInfoFragment receives its injected dependencies.
 */
package net.ralnetra.rnap.ui.deviceinfo;

public interface DeviceInfoFragment_GeneratedInjector {
  void injectDeviceInfoFragment(DeviceInfoFragment deviceInfoFragment);
}
