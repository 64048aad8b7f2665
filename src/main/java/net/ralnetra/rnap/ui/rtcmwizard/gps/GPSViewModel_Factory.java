/*
 * Builds GPSViewModel instances for Dagger. The constructor stores three providers, and get pulls
 * a value from each and hands them to newInstance. The static create wraps given providers in a
 * new factory. Arguments reach the GPSViewModel constructor in the order service, listener
 * register, app manager.
 */
package net.ralnetra.rnap.ui.rtcmwizard.gps;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.ralnetra.rnap.bluetooth.BluetoothService;
import net.ralnetra.rnap.manager.AppManager;
import net.ralnetra.rnap.manager.ListenerRegister;

public final class GPSViewModel_Factory implements Factory<GPSViewModel> {
  private final Provider<BluetoothService> serviceProvider;

  private final Provider<ListenerRegister> listenerRegisterProvider;

  private final Provider<AppManager> appManagerProvider;

  public GPSViewModel_Factory(Provider<BluetoothService> serviceProvider,
      Provider<ListenerRegister> listenerRegisterProvider,
      Provider<AppManager> appManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.listenerRegisterProvider = listenerRegisterProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public GPSViewModel get() {
    // Every call asks each provider again, so whether dependencies are shared between view models
    // depends on how those providers are scoped, not on this factory.
    return newInstance(serviceProvider.get(), listenerRegisterProvider.get(), appManagerProvider.get());
  }

  public static GPSViewModel_Factory create(Provider<BluetoothService> serviceProvider,
      Provider<ListenerRegister> listenerRegisterProvider,
      Provider<AppManager> appManagerProvider) {
    return new GPSViewModel_Factory(serviceProvider, listenerRegisterProvider, appManagerProvider);
  }

  public static GPSViewModel newInstance(BluetoothService service,
      ListenerRegister listenerRegister, AppManager appManager) {
    return new GPSViewModel(service, listenerRegister, appManager);
  }
}
