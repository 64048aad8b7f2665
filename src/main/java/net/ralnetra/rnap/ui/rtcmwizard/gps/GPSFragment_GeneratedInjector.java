/*
 * Declares the one hook through which a GPSFragment gets its dependencies injected.
 */
package net.ralnetra.rnap.ui.rtcmwizard.gps;

public interface GPSFragment_GeneratedInjector {
  void injectGPSFragment(GPSFragment gpsFragment);
}
