/*
 * Dagger factory for the KeyModule entry of RadioRepeaterViewModel: get and provide both return
 * KeyModule.provide(), which is true. create always hands back one shared instance kept in a
 * nested holder class, so the instance is built on first use.
 */
package net.ralnetra.rnap.ui.repeaterwizard;

import dagger.internal.Factory;

public final class RadioRepeaterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RadioRepeaterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RadioRepeaterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RadioRepeaterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RadioRepeaterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
