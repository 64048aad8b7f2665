/*
 * Declares the single method through which a GPSFragment receives its injected dependencies.
 */
package net.ralnetra.rnap.ui.gps;

public interface GPSFragment_GeneratedInjector {
  void injectGPSFragment(GPSFragment gPSFragment);
}
