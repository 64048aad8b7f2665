/*
 * Declares the single method through which an RtcmFragment receives its injected dependencies.
 */
package net.ralnetra.rnap.ui.rtcm;

public interface RtcmFragment_GeneratedInjector {
  void injectRtcmFragment(RtcmFragment rtcmFragment);
}
