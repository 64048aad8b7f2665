/*
 * Exposes KeyModule.provide() as a Dagger factory. get() boxes its constant true value, and
 * create() hands out one shared instance.
 */
package net.ralnetra.rnap.ui.save;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SaveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SaveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SaveViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the JVM creates INSTANCE once, on the first call to create(), without explicit
  // locking.
  private static final class InstanceHolder {
    private static final SaveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SaveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
