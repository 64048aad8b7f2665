/*
 * Exposes KeyModule's constant key-set marker as a Dagger factory. Because it keeps no state,
 * create hands out one shared instance.
 */
package net.ralnetra.rnap.ui.repeaterinfo.radio;

import dagger.internal.Factory;

public final class RepeaterRadioInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RepeaterRadioInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module method, so the value is always whatever KeyModule.provide returns.
   */
  public static boolean provide() {
    return RepeaterRadioInfoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization of the holder runs once, on first use of create, so INSTANCE is built
   * lazily.
   */
  private static final class InstanceHolder {
    private static final RepeaterRadioInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RepeaterRadioInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
