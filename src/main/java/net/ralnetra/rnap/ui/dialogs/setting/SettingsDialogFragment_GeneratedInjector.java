/*
 * Declares the single hook through which a SettingsDialogFragment receives its injected
 * dependencies.
 */
package net.ralnetra.rnap.ui.dialogs.setting;

public interface SettingsDialogFragment_GeneratedInjector {
  void injectSettingsDialogFragment(SettingsDialogFragment settingsDialogFragment);
}
