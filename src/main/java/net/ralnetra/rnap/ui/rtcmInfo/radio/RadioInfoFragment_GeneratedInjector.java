/*
 * Declares the hook Hilt calls to inject dependencies into RadioInfoFragment.
 */
package net.ralnetra.rnap.ui.rtcmInfo.radio;

public interface RadioInfoFragment_GeneratedInjector {
  void injectRadioInfoFragment(RadioInfoFragment radioInfoFragment);
}
