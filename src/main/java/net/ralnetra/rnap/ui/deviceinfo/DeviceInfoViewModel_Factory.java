/*
 * Builds DeviceInfoViewModel instances for Dagger from three providers that are held since
 * construction. Each get call asks the app manager, Bluetooth service and listener register
 * providers for a value, in that order. It then hands them to the static newInstance, which is the
 * only place the view model constructor is called.
 */
package net.ralnetra.rnap.ui.deviceinfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.ralnetra.rnap.bluetooth.BluetoothService;
import net.ralnetra.rnap.manager.AppManager;
import net.ralnetra.rnap.manager.ListenerRegister;

public final class DeviceInfoViewModel_Factory implements Factory<DeviceInfoViewModel> {
  private final Provider<AppManager> appManagerProvider;

  private final Provider<BluetoothService> serviceProvider;

  private final Provider<ListenerRegister> listenerRegisterProvider;

  public DeviceInfoViewModel_Factory(Provider<AppManager> appManagerProvider,
      Provider<BluetoothService> serviceProvider,
      Provider<ListenerRegister> listenerRegisterProvider) {
    this.appManagerProvider = appManagerProvider;
    this.serviceProvider = serviceProvider;
    this.listenerRegisterProvider = listenerRegisterProvider;
  }

  @Override
  public DeviceInfoViewModel get() {
    // The providers are queried on every call, so whether the three dependencies are shared or new
    // depends on how each binding is scoped, not on this factory.
    return newInstance(appManagerProvider.get(), serviceProvider.get(), listenerRegisterProvider.get());
  }

  public static DeviceInfoViewModel_Factory create(Provider<AppManager> appManagerProvider,
      Provider<BluetoothService> serviceProvider,
      Provider<ListenerRegister> listenerRegisterProvider) {
    // This only wraps the providers; nothing is resolved until get is called.
    return new DeviceInfoViewModel_Factory(appManagerProvider, serviceProvider, listenerRegisterProvider);
  }

  /**
   * Lets callers that already hold the dependencies build the view model directly, without going
   * through providers.
   */
  public static DeviceInfoViewModel newInstance(AppManager appManager,
      BluetoothService service, ListenerRegister listenerRegister) {
    return new DeviceInfoViewModel(appManager, service, listenerRegister);
  }
}
