/*
 * Exposes KeyModule.provide() as a Dagger factory. get() boxes its constant true value, and
 * create() hands out one shared instance.
 */
package net.ralnetra.rnap.ui.rtcmwizard.sim;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SimViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SimViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SimViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the JVM creates INSTANCE once, on the first call to create(), without explicit
  // locking.
  private static final class InstanceHolder {
    private static final SimViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SimViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
