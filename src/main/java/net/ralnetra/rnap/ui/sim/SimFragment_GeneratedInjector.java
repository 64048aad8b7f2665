/*
 * Declares the method through which a SimFragment receives its injected dependencies.
 */
package net.ralnetra.rnap.ui.sim;

public interface SimFragment_GeneratedInjector {
  void injectSimFragment(SimFragment simFragment);
}
