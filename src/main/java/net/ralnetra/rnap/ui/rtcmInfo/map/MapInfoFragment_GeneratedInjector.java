/*
 * Declares the hook Hilt calls to inject dependencies into MapInfoFragment.
 */
package net.ralnetra.rnap.ui.rtcmInfo.map;

public interface MapInfoFragment_GeneratedInjector {
  void injectMapInfoFragment(MapInfoFragment mapInfoFragment);
}
