package net.ralnetra.rnap.ui.rtcmwizard.sim;

/**
 * Hilt injection entry point for {@link SimFragment}.
 */
public interface SimFragment_GeneratedInjector {
  /**
   * Hilt's component implements this to fill SimFragment's injected fields.
   */
  void injectSimFragment(SimFragment simFragment);
}
