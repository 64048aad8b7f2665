/*
 * Dagger factory that builds NtripInfoViewModel from one AppManager provider. Each get call asks
 * the provider for an AppManager and passes it to newInstance, which calls the view model
 * constructor. create just wraps the provider.
 */
package net.ralnetra.rnap.ui.rtcmInfo.ntrip;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.ralnetra.rnap.manager.AppManager;

public final class NtripInfoViewModel_Factory implements Factory<NtripInfoViewModel> {
  private final Provider<AppManager> appManagerProvider;

  public NtripInfoViewModel_Factory(Provider<AppManager> appManagerProvider) {
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public NtripInfoViewModel get() {
    return newInstance(appManagerProvider.get());
  }

  public static NtripInfoViewModel_Factory create(Provider<AppManager> appManagerProvider) {
    return new NtripInfoViewModel_Factory(appManagerProvider);
  }

  public static NtripInfoViewModel newInstance(AppManager appManager) {
    return new NtripInfoViewModel(appManager);
  }
}
