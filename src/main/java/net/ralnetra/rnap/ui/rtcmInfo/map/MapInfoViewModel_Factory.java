/*
 * Dagger factory that builds MapInfoViewModel from a single AppManager provider. Each get call
 * fetches an AppManager and passes it to newInstance, which runs the view model constructor.
 * create only wraps the provider.
 */
package net.ralnetra.rnap.ui.rtcmInfo.map;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.ralnetra.rnap.manager.AppManager;

public final class MapInfoViewModel_Factory implements Factory<MapInfoViewModel> {
  private final Provider<AppManager> appManagerProvider;

  public MapInfoViewModel_Factory(Provider<AppManager> appManagerProvider) {
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MapInfoViewModel get() {
    return newInstance(appManagerProvider.get());
  }

  public static MapInfoViewModel_Factory create(Provider<AppManager> appManagerProvider) {
    return new MapInfoViewModel_Factory(appManagerProvider);
  }

  public static MapInfoViewModel newInstance(AppManager appManager) {
    return new MapInfoViewModel(appManager);
  }
}
