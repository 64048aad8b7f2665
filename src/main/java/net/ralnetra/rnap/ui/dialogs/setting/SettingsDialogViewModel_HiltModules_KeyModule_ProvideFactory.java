/*
 * Exposes KeyModule's constant key-set marker as a stateless Dagger factory, so one shared
 * instance serves every caller.
 */
package net.ralnetra.rnap.ui.dialogs.setting;

import dagger.internal.Factory;

public final class SettingsDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingsDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingsDialogViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only on first use of create, and only once, so INSTANCE is
   * created lazily and shared.
   */
  private static final class InstanceHolder {
    private static final SettingsDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
