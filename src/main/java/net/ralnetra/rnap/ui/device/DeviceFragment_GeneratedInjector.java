/*
 * Declares the single method through which a DeviceFragment receives its injected dependencies.
 */
package net.ralnetra.rnap.ui.device;

public interface DeviceFragment_GeneratedInjector {
  void injectDeviceFragment(DeviceFragment deviceFragment);
}
