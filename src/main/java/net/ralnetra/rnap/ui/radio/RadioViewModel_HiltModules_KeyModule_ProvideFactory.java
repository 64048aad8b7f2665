/*
 * Exposes the name from RadioViewModel_HiltModules.KeyModule.provide as a Dagger Factory of
 * String. get delegates to the static provide, which checks that the module's result is not null
 * before returning it.
 */
package net.ralnetra.rnap.ui.radio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RadioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RadioViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RadioViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder class on first access from create, giving one shared factory
   * instance without explicit locking.
   */
  private static final class InstanceHolder {
    private static final RadioViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RadioViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
