/*
 * Dagger factory that builds RadioRepeaterViewModel from three providers: an AppManager, a
 * BluetoothService and a ListenerRegister. create wraps the providers once. Each get call asks
 * every provider for a value, in that order, and hands them to newInstance, which calls the view
 * model constructor. newInstance can also be called directly with ready-made instances.
 */
package net.ralnetra.rnap.ui.repeaterwizard;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.ralnetra.rnap.bluetooth.BluetoothService;
import net.ralnetra.rnap.manager.AppManager;
import net.ralnetra.rnap.manager.ListenerRegister;

public final class RadioRepeaterViewModel_Factory implements Factory<RadioRepeaterViewModel> {
  private final Provider<AppManager> appManagerProvider;

  private final Provider<BluetoothService> serviceProvider;

  private final Provider<ListenerRegister> listenerRegisterProvider;

  public RadioRepeaterViewModel_Factory(Provider<AppManager> appManagerProvider,
      Provider<BluetoothService> serviceProvider,
      Provider<ListenerRegister> listenerRegisterProvider) {
    this.appManagerProvider = appManagerProvider;
    this.serviceProvider = serviceProvider;
    this.listenerRegisterProvider = listenerRegisterProvider;
  }

  @Override
  public RadioRepeaterViewModel get() {
    // Providers are asked again on every call, so whether the same manager or service comes back
    // depends on how those bindings are scoped, not on this factory.
    return newInstance(appManagerProvider.get(), serviceProvider.get(), listenerRegisterProvider.get());
  }

  public static RadioRepeaterViewModel_Factory create(Provider<AppManager> appManagerProvider,
      Provider<BluetoothService> serviceProvider,
      Provider<ListenerRegister> listenerRegisterProvider) {
    return new RadioRepeaterViewModel_Factory(appManagerProvider, serviceProvider, listenerRegisterProvider);
  }

  public static RadioRepeaterViewModel newInstance(AppManager appManager,
      BluetoothService service, ListenerRegister listenerRegister) {
    return new RadioRepeaterViewModel(appManager, service, listenerRegister);
  }
}
