/*
 * Builds MainViewModel instances for Dagger from three providers that are stored at construction.
 * Each get asks the Bluetooth service, listener register and app manager providers for a value, in
 * that order. It passes them to newInstance, which is the only place the MainViewModel constructor
 * is called.
 */
package net.ralnetra.rnap.ui.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.ralnetra.rnap.bluetooth.BluetoothService;
import net.ralnetra.rnap.manager.AppManager;
import net.ralnetra.rnap.manager.ListenerRegister;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<BluetoothService> bluetoothServiceProvider;

  private final Provider<ListenerRegister> listenerRegisterProvider;

  private final Provider<AppManager> appManagerProvider;

  public MainViewModel_Factory(Provider<BluetoothService> bluetoothServiceProvider,
      Provider<ListenerRegister> listenerRegisterProvider, Provider<AppManager> appManagerProvider) {
    this.bluetoothServiceProvider = bluetoothServiceProvider;
    this.listenerRegisterProvider = listenerRegisterProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public MainViewModel get() {
    // The providers are queried on every call; whether the results are shared objects depends on
    // how each dependency is scoped, not on this factory.
    return newInstance(bluetoothServiceProvider.get(), listenerRegisterProvider.get(), appManagerProvider.get());
  }

  public static MainViewModel_Factory create(Provider<BluetoothService> bluetoothServiceProvider,
      Provider<ListenerRegister> listenerRegisterProvider,
      Provider<AppManager> appManagerProvider) {
    // This only stores the providers; nothing is resolved until get is called.
    return new MainViewModel_Factory(bluetoothServiceProvider, listenerRegisterProvider, appManagerProvider);
  }

  /**
   * Builds the view model straight from dependencies that are already resolved, in the
   * constructor's order.
   */
  public static MainViewModel newInstance(BluetoothService bluetoothService,
      ListenerRegister listenerRegister, AppManager appManager) {
    return new MainViewModel(bluetoothService, listenerRegister, appManager);
  }
}
