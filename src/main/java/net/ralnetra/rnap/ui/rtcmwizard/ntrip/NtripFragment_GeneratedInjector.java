/*
 * Declares the one hook through which an NtripFragment gets its dependencies injected.
 */
package net.ralnetra.rnap.ui.rtcmwizard.ntrip;

public interface NtripFragment_GeneratedInjector {
  void injectNtripFragment(NtripFragment ntripFragment);
}
