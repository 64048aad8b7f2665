/*
 * Declares the one hook through which a RadioFragment gets its dependencies injected.
 */
package net.ralnetra.rnap.ui.rtcmwizard.radio;

public interface RadioFragment_GeneratedInjector {
  void injectRadioFragment(RadioFragment radioFragment);
}
