/*
 * Builds RadioViewModel instances for Dagger. The constructor stores three providers, and get
 * pulls a value from each and passes them to newInstance. The static create wraps given providers
 * in a new factory. Unlike the other wizard factories, arguments reach RadioViewModel in the order
 * app manager, service, listener register.
 */
package net.ralnetra.rnap.ui.rtcmwizard.radio;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.ralnetra.rnap.bluetooth.BluetoothService;
import net.ralnetra.rnap.manager.AppManager;
import net.ralnetra.rnap.manager.ListenerRegister;

public final class RadioViewModel_Factory implements Factory<RadioViewModel> {
  private final Provider<AppManager> appManagerProvider;

  private final Provider<BluetoothService> serviceProvider;

  private final Provider<ListenerRegister> listenerRegisterProvider;

  public RadioViewModel_Factory(Provider<AppManager> appManagerProvider,
      Provider<BluetoothService> serviceProvider,
      Provider<ListenerRegister> listenerRegisterProvider) {
    this.appManagerProvider = appManagerProvider;
    this.serviceProvider = serviceProvider;
    this.listenerRegisterProvider = listenerRegisterProvider;
  }

  @Override
  public RadioViewModel get() {
    // Every call asks each provider again, so whether dependencies are shared depends on the
    // providers' scoping. The provider order here must match the constructor order.
    return newInstance(appManagerProvider.get(), serviceProvider.get(), listenerRegisterProvider.get());
  }

  public static RadioViewModel_Factory create(Provider<AppManager> appManagerProvider,
      Provider<BluetoothService> serviceProvider,
      Provider<ListenerRegister> listenerRegisterProvider) {
    return new RadioViewModel_Factory(appManagerProvider, serviceProvider, listenerRegisterProvider);
  }

  public static RadioViewModel newInstance(AppManager appManager, BluetoothService service,
      ListenerRegister listenerRegister) {
    return new RadioViewModel(appManager, service, listenerRegister);
  }
}
