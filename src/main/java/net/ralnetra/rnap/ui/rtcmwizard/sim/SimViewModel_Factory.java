/*
 * Builds SimViewModel instances for dependency injection. The constructor stores three providers.
 * get() pulls one AppManager, one BluetoothService and one ListenerRegister from them and passes
 * them to newInstance, which calls the view model constructor. create is a static alternative to
 * the constructor, and newInstance can be called directly with objects that already exist.
 */
package net.ralnetra.rnap.ui.rtcmwizard.sim;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.ralnetra.rnap.bluetooth.BluetoothService;
import net.ralnetra.rnap.manager.AppManager;
import net.ralnetra.rnap.manager.ListenerRegister;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SimViewModel_Factory implements Factory<SimViewModel> {
  private final Provider<AppManager> appManagerProvider;

  private final Provider<BluetoothService> serviceProvider;

  private final Provider<ListenerRegister> listenerRegisterProvider;

  public SimViewModel_Factory(Provider<AppManager> appManagerProvider,
      Provider<BluetoothService> serviceProvider,
      Provider<ListenerRegister> listenerRegisterProvider) {
    this.appManagerProvider = appManagerProvider;
    this.serviceProvider = serviceProvider;
    this.listenerRegisterProvider = listenerRegisterProvider;
  }

  @Override
  public SimViewModel get() {
    // Each call asks every provider again, so each get() returns a new view model; whether the
    // dependencies themselves are shared depends on the providers' scopes.
    return newInstance(appManagerProvider.get(), serviceProvider.get(), listenerRegisterProvider.get());
  }

  public static SimViewModel_Factory create(Provider<AppManager> appManagerProvider,
      Provider<BluetoothService> serviceProvider,
      Provider<ListenerRegister> listenerRegisterProvider) {
    return new SimViewModel_Factory(appManagerProvider, serviceProvider, listenerRegisterProvider);
  }

  public static SimViewModel newInstance(AppManager appManager, BluetoothService service,
      ListenerRegister listenerRegister) {
    return new SimViewModel(appManager, service, listenerRegister);
  }
}
