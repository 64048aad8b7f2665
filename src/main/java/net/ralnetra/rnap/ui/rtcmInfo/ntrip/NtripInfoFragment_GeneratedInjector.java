/*
 * Declares the hook Hilt calls to inject dependencies into NtripInfoFragment.
 */
package net.ralnetra.rnap.ui.rtcmInfo.ntrip;

public interface NtripInfoFragment_GeneratedInjector {
  void injectNtripInfoFragment(NtripInfoFragment ntripInfoFragment);
}
