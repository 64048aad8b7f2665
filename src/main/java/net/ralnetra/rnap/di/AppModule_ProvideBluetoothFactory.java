/*
 * Supplies the BluetoothService to Dagger. Each get() fetches a ListenerRegister from its provider
 * and passes it to AppModule.INSTANCE.provideBluetooth, turning a null result into an exception.
 */
package net.ralnetra.rnap.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.ralnetra.rnap.bluetooth.BluetoothService;
import net.ralnetra.rnap.manager.ListenerRegister;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideBluetoothFactory implements Factory<BluetoothService> {
  private final Provider<ListenerRegister> listenerRegisterProvider;

  public AppModule_ProvideBluetoothFactory(Provider<ListenerRegister> listenerRegisterProvider) {
    this.listenerRegisterProvider = listenerRegisterProvider;
  }

  @Override
  public BluetoothService get() {
    // The ListenerRegister is resolved on every call, not once when the factory is built.
    return provideBluetooth(listenerRegisterProvider.get());
  }

  public static AppModule_ProvideBluetoothFactory create(
      Provider<ListenerRegister> listenerRegisterProvider) {
    return new AppModule_ProvideBluetoothFactory(listenerRegisterProvider);
  }

  public static BluetoothService provideBluetooth(ListenerRegister listenerRegister) {
    // Throws instead of returning null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBluetooth(listenerRegister));
  }
}
