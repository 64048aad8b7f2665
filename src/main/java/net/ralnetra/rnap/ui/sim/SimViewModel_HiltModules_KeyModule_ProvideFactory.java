/*
 * Exposes KeyModule's class-name string as a Dagger Factory, handing out one shared stateless
 * instance from create().
 */
package net.ralnetra.rnap.ui.sim;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SimViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SimViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null, so callers never receive a
    // null key.
    return Preconditions.checkNotNullFromProvides(SimViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded, and its single instance built, only on the first call to create().
   */
  private static final class InstanceHolder {
    private static final SimViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SimViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
