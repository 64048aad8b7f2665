/*
 * Declares the hook Hilt calls to inject dependencies into RadioRepeaterFragment.
 */
package net.ralnetra.rnap.ui.repeaterwizard;

public interface RadioRepeaterFragment_GeneratedInjector {
  void injectRadioRepeaterFragment(RadioRepeaterFragment radioRepeaterFragment);
}
