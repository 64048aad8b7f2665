/*
 * Builds AppManager by calling its constructor directly, with a BluetoothService and a
 * ListenerRegister taken from providers. It does not go through AppModule as
 * AppModule_ProvideAppManagerFactory does.
 */
package net.ralnetra.rnap.manager;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.ralnetra.rnap.bluetooth.BluetoothService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppManager_Factory implements Factory<AppManager> {
  private final Provider<BluetoothService> bluetoothServiceProvider;

  private final Provider<ListenerRegister> listenerRegisterProvider;

  public AppManager_Factory(Provider<BluetoothService> bluetoothServiceProvider,
      Provider<ListenerRegister> listenerRegisterProvider) {
    this.bluetoothServiceProvider = bluetoothServiceProvider;
    this.listenerRegisterProvider = listenerRegisterProvider;
  }

  @Override
  public AppManager get() {
    // Both dependencies are fetched per call, and newInstance uses new, so each get() yields a
    // distinct AppManager.
    return newInstance(bluetoothServiceProvider.get(), listenerRegisterProvider.get());
  }

  public static AppManager_Factory create(Provider<BluetoothService> bluetoothServiceProvider,
      Provider<ListenerRegister> listenerRegisterProvider) {
    return new AppManager_Factory(bluetoothServiceProvider, listenerRegisterProvider);
  }

  public static AppManager newInstance(BluetoothService bluetoothService,
      ListenerRegister listenerRegister) {
    // A constructor call cannot return null, so there is no null check here. The static form lets
    // callers build an AppManager from objects they have already resolved.
    return new AppManager(bluetoothService, listenerRegister);
  }
}
