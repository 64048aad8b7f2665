/*
 * Builds RadioViewModel objects for Dagger from a BluetoothService provider and a ListenerRegister
 * provider. Each get takes one value from each provider and forwards them to newInstance, which
 * calls the constructor. The static create makes a factory over given providers, and newInstance
 * builds a view model from values already obtained.
 */
package net.ralnetra.rnap.ui.radio;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.ralnetra.rnap.bluetooth.BluetoothService;
import net.ralnetra.rnap.manager.ListenerRegister;

public final class RadioViewModel_Factory implements Factory<RadioViewModel> {
  private final Provider<BluetoothService> serviceProvider;

  private final Provider<ListenerRegister> listenerRegisterProvider;

  public RadioViewModel_Factory(Provider<BluetoothService> serviceProvider,
      Provider<ListenerRegister> listenerRegisterProvider) {
    this.serviceProvider = serviceProvider;
    this.listenerRegisterProvider = listenerRegisterProvider;
  }

  @Override
  public RadioViewModel get() {
    // The service comes first and the listener register second, matching the RadioViewModel
    // constructor, and every call makes a new view model.
    return newInstance(serviceProvider.get(), listenerRegisterProvider.get());
  }

  public static RadioViewModel_Factory create(Provider<BluetoothService> serviceProvider,
      Provider<ListenerRegister> listenerRegisterProvider) {
    return new RadioViewModel_Factory(serviceProvider, listenerRegisterProvider);
  }

  public static RadioViewModel newInstance(BluetoothService service,
      ListenerRegister listenerRegister) {
    return new RadioViewModel(service, listenerRegister);
  }
}
