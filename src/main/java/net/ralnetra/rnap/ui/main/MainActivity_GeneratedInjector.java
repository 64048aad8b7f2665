/*
 * Declares the single hook through which a MainActivity receives its injected dependencies.
 */
package net.ralnetra.rnap.ui.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
