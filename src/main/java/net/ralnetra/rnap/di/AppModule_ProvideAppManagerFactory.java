/*
 * Builds the AppManager for Dagger through the module's provider method. get() resolves a
 * BluetoothService and a ListenerRegister from their providers at call time. It hands both to the
 * static provideAppManager, which delegates to AppModule.INSTANCE and refuses a null result.
 */
package net.ralnetra.rnap.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.ralnetra.rnap.bluetooth.BluetoothService;
import net.ralnetra.rnap.manager.AppManager;
import net.ralnetra.rnap.manager.ListenerRegister;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAppManagerFactory implements Factory<AppManager> {
  private final Provider<BluetoothService> bluetoothServiceProvider;

  private final Provider<ListenerRegister> listenerRegisterProvider;

  public AppModule_ProvideAppManagerFactory(
      Provider<BluetoothService> bluetoothServiceProvider,
      Provider<ListenerRegister> listenerRegisterProvider) {
    this.bluetoothServiceProvider = bluetoothServiceProvider;
    this.listenerRegisterProvider = listenerRegisterProvider;
  }

  @Override
  public AppManager get() {
    // Nothing is kept here. Each call asks both providers again and calls the module again.
    return provideAppManager(bluetoothServiceProvider.get(), listenerRegisterProvider.get());
  }

  public static AppModule_ProvideAppManagerFactory create(
      Provider<BluetoothService> bluetoothServiceProvider,
      Provider<ListenerRegister> listenerRegisterProvider) {
    return new AppModule_ProvideAppManagerFactory(bluetoothServiceProvider, listenerRegisterProvider);
  }

  public static AppManager provideAppManager(BluetoothService bluetoothService,
      ListenerRegister listenerRegister) {
    // checkNotNullFromProvides throws if the module returns null, so a caller of this method never
    // receives a null AppManager.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppManager(bluetoothService, listenerRegister));
  }
}
