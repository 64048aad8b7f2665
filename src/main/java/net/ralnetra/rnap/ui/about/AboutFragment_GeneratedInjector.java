/*
 * Declares the one method used to inject dependencies into an AboutFragment.
 */
package net.ralnetra.rnap.ui.about;

public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
