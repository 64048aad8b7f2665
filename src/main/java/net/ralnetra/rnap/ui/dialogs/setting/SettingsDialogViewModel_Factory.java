/*
 * Builds SettingsDialogViewModel instances for Dagger from an ObjectBox provider and an AppManager
 * provider that are kept since construction. Each get asks both providers for a value, store
 * first, and passes them to newInstance, which is the only place the constructor is called.
 */
package net.ralnetra.rnap.ui.dialogs.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.ralnetra.rnap.manager.AppManager;
import net.ralnetra.rnap.store.ObjectBox;

public final class SettingsDialogViewModel_Factory implements Factory<SettingsDialogViewModel> {
  private final Provider<ObjectBox> objectBoxProvider;

  private final Provider<AppManager> appManagerProvider;

  public SettingsDialogViewModel_Factory(Provider<ObjectBox> objectBoxProvider,
      Provider<AppManager> appManagerProvider) {
    this.objectBoxProvider = objectBoxProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SettingsDialogViewModel get() {
    // The argument order must match the view model constructor: the store, then the app manager.
    return newInstance(objectBoxProvider.get(), appManagerProvider.get());
  }

  public static SettingsDialogViewModel_Factory create(Provider<ObjectBox> objectBoxProvider,
      Provider<AppManager> appManagerProvider) {
    // No dependency is resolved here; resolution waits until get is called.
    return new SettingsDialogViewModel_Factory(objectBoxProvider, appManagerProvider);
  }

  public static SettingsDialogViewModel newInstance(ObjectBox objectBox, AppManager appManager) {
    return new SettingsDialogViewModel(objectBox, appManager);
  }
}
