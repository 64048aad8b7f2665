/*
 * Declares the one hook through which a MapFragment gets its dependencies injected.
 */
package net.ralnetra.rnap.ui.rtcmwizard.map;

public interface MapFragment_GeneratedInjector {
  void injectMapFragment(MapFragment mapFragment);
}
