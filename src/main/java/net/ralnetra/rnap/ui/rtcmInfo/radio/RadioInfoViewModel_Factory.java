/*
 * Dagger factory that builds RadioInfoViewModel from one AppManager provider. Each get call
 * fetches an AppManager from the provider and hands it to newInstance, which runs the view model
 * constructor. create only wraps the provider.
 */
package net.ralnetra.rnap.ui.rtcmInfo.radio;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.ralnetra.rnap.manager.AppManager;

public final class RadioInfoViewModel_Factory implements Factory<RadioInfoViewModel> {
  private final Provider<AppManager> appManagerProvider;

  public RadioInfoViewModel_Factory(Provider<AppManager> appManagerProvider) {
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public RadioInfoViewModel get() {
    return newInstance(appManagerProvider.get());
  }

  public static RadioInfoViewModel_Factory create(Provider<AppManager> appManagerProvider) {
    return new RadioInfoViewModel_Factory(appManagerProvider);
  }

  public static RadioInfoViewModel newInstance(AppManager appManager) {
    return new RadioInfoViewModel(appManager);
  }
}
