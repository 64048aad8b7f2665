/*
 * Builds SimViewModel instances for Dagger, holding one provider for each constructor argument.
 * get() asks both providers for a value on each call and hands them to newInstance, so how long
 * the service and register objects live depends on the providers passed to create.
 */
package net.ralnetra.rnap.ui.sim;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.ralnetra.rnap.bluetooth.BluetoothService;
import net.ralnetra.rnap.manager.ListenerRegister;

public final class SimViewModel_Factory implements Factory<SimViewModel> {
  private final Provider<BluetoothService> serviceProvider;

  private final Provider<ListenerRegister> listenerRegisterProvider;

  public SimViewModel_Factory(Provider<BluetoothService> serviceProvider,
      Provider<ListenerRegister> listenerRegisterProvider) {
    this.serviceProvider = serviceProvider;
    this.listenerRegisterProvider = listenerRegisterProvider;
  }

  @Override
  public SimViewModel get() {
    // The service provider is queried before the listener register, and every call constructs a
    // new view model.
    return newInstance(serviceProvider.get(), listenerRegisterProvider.get());
  }

  public static SimViewModel_Factory create(Provider<BluetoothService> serviceProvider,
      Provider<ListenerRegister> listenerRegisterProvider) {
    return new SimViewModel_Factory(serviceProvider, listenerRegisterProvider);
  }

  /**
   * Lets callers construct the view model from values they already hold, without going through
   * providers.
   */
  public static SimViewModel newInstance(BluetoothService service,
      ListenerRegister listenerRegister) {
    return new SimViewModel(service, listenerRegister);
  }
}
