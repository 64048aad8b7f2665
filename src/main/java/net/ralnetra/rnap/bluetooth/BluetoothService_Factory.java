/*
 * Builds BluetoothService instances for Dagger: get() asks the stored provider for a
 * ListenerRegister on every call and passes it to newInstance, which runs the constructor, so each
 * get() yields a new service; create() only wraps a provider in a factory.
 */
package net.ralnetra.rnap.bluetooth;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.ralnetra.rnap.manager.ListenerRegister;

public final class BluetoothService_Factory implements Factory<BluetoothService> {
  private final Provider<ListenerRegister> listenerProvider;

  public BluetoothService_Factory(Provider<ListenerRegister> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public BluetoothService get() {
    return newInstance(listenerProvider.get());
  }

  public static BluetoothService_Factory create(Provider<ListenerRegister> listenerProvider) {
    return new BluetoothService_Factory(listenerProvider);
  }

  public static BluetoothService newInstance(ListenerRegister listener) {
    return new BluetoothService(listener);
  }
}
