/*
 * Declares the single hook through which a RepeaterRadioInfoFragment receives its injected
 * dependencies.
 */
package net.ralnetra.rnap.ui.repeaterinfo.radio;

public interface RepeaterRadioInfoFragment_GeneratedInjector {
  void injectRepeaterRadioInfoFragment(RepeaterRadioInfoFragment repeaterRadioInfoFragment);
}
