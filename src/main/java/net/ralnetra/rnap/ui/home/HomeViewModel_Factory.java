/*
 * Builds HomeViewModel objects for Dagger from three providers: AppManager, BluetoothService and
 * ListenerRegister. On each get the factory reads one value from every provider and passes them to
 * newInstance, which calls the constructor. The static create builds a factory over given
 * providers. newInstance builds a view model directly when all three values are already available.
 */
package net.ralnetra.rnap.ui.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.ralnetra.rnap.bluetooth.BluetoothService;
import net.ralnetra.rnap.manager.AppManager;
import net.ralnetra.rnap.manager.ListenerRegister;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<AppManager> appManagerProvider;

  private final Provider<BluetoothService> serviceProvider;

  private final Provider<ListenerRegister> listenerRegisterProvider;

  public HomeViewModel_Factory(Provider<AppManager> appManagerProvider,
      Provider<BluetoothService> serviceProvider,
      Provider<ListenerRegister> listenerRegisterProvider) {
    this.appManagerProvider = appManagerProvider;
    this.serviceProvider = serviceProvider;
    this.listenerRegisterProvider = listenerRegisterProvider;
  }

  @Override
  public HomeViewModel get() {
    // The providers are read in the order AppManager, BluetoothService, ListenerRegister, matching
    // the constructor, and each call yields a new HomeViewModel.
    return newInstance(appManagerProvider.get(), serviceProvider.get(), listenerRegisterProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<AppManager> appManagerProvider,
      Provider<BluetoothService> serviceProvider,
      Provider<ListenerRegister> listenerRegisterProvider) {
    return new HomeViewModel_Factory(appManagerProvider, serviceProvider, listenerRegisterProvider);
  }

  /**
   * The parameter order here must follow the HomeViewModel constructor, since the values are
   * passed through positionally.
   */
  public static HomeViewModel newInstance(AppManager appManager, BluetoothService service,
      ListenerRegister listenerRegister) {
    return new HomeViewModel(appManager, service, listenerRegister);
  }
}
