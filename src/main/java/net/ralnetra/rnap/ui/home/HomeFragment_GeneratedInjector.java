/*
 * Declares the single method through which a HomeFragment receives its injected dependencies.
 */
package net.ralnetra.rnap.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
