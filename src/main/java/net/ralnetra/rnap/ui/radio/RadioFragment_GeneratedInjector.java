/*
 * Declares the single method through which a RadioFragment receives its injected dependencies.
 */
package net.ralnetra.rnap.ui.radio;

public interface RadioFragment_GeneratedInjector {
  void injectRadioFragment(RadioFragment radioFragment);
}
