/*
 * Builds GPSViewModel objects for Dagger from a BluetoothService provider and a ListenerRegister
 * provider. Each get reads one value from each provider and hands them to newInstance, which calls
 * the constructor. The static create gives a factory over given providers, and newInstance builds
 * a view model from values already in hand.
 */
package net.ralnetra.rnap.ui.gps;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.ralnetra.rnap.bluetooth.BluetoothService;
import net.ralnetra.rnap.manager.ListenerRegister;

public final class GPSViewModel_Factory implements Factory<GPSViewModel> {
  private final Provider<BluetoothService> serviceProvider;

  private final Provider<ListenerRegister> listenerRegisterProvider;

  public GPSViewModel_Factory(Provider<BluetoothService> serviceProvider,
      Provider<ListenerRegister> listenerRegisterProvider) {
    this.serviceProvider = serviceProvider;
    this.listenerRegisterProvider = listenerRegisterProvider;
  }

  @Override
  public GPSViewModel get() {
    // The service is fetched first and the listener register second, the same order the
    // GPSViewModel constructor takes them.
    return newInstance(serviceProvider.get(), listenerRegisterProvider.get());
  }

  public static GPSViewModel_Factory create(Provider<BluetoothService> serviceProvider,
      Provider<ListenerRegister> listenerRegisterProvider) {
    return new GPSViewModel_Factory(serviceProvider, listenerRegisterProvider);
  }

  public static GPSViewModel newInstance(BluetoothService service,
      ListenerRegister listenerRegister) {
    return new GPSViewModel(service, listenerRegister);
  }
}
