/*
 * Builds BluetoothViewModel instances for Dagger, fetching a ListenerRegister, BluetoothService
 * and AppManager from their providers each time get is called.
 */
package net.ralnetra.rnap.ui.bluetooth;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.ralnetra.rnap.bluetooth.BluetoothService;
import net.ralnetra.rnap.manager.AppManager;
import net.ralnetra.rnap.manager.ListenerRegister;

public final class BluetoothViewModel_Factory implements Factory<BluetoothViewModel> {
  private final Provider<ListenerRegister> listenerRegisterProvider;

  private final Provider<BluetoothService> bluetoothServiceProvider;

  private final Provider<AppManager> appManagerProvider;

  public BluetoothViewModel_Factory(Provider<ListenerRegister> listenerRegisterProvider,
      Provider<BluetoothService> bluetoothServiceProvider,
      Provider<AppManager> appManagerProvider) {
    this.listenerRegisterProvider = listenerRegisterProvider;
    this.bluetoothServiceProvider = bluetoothServiceProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public BluetoothViewModel get() {
    // No caching here: every call yields a new view model, and each provider is asked once per
    // call in constructor argument order.
    return newInstance(listenerRegisterProvider.get(), bluetoothServiceProvider.get(), appManagerProvider.get());
  }

  public static BluetoothViewModel_Factory create(
      Provider<ListenerRegister> listenerRegisterProvider,
      Provider<BluetoothService> bluetoothServiceProvider,
      Provider<AppManager> appManagerProvider) {
    // Stores the providers only; resolving them is deferred until get.
    return new BluetoothViewModel_Factory(listenerRegisterProvider, bluetoothServiceProvider, appManagerProvider);
  }

  /**
   * Constructs from ready instances without providers; get funnels through this so the constructor
   * call exists in one place.
   */
  public static BluetoothViewModel newInstance(ListenerRegister listenerRegister,
      BluetoothService bluetoothService, AppManager appManager) {
    return new BluetoothViewModel(listenerRegister, bluetoothService, appManager);
  }
}
