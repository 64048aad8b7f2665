/*
 * Builds AboutViewModel instances for Dagger, pulling a ListenerRegister, BluetoothService and
 * AppManager from their providers on every get call.
 */
package net.ralnetra.rnap.ui.about;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.ralnetra.rnap.bluetooth.BluetoothService;
import net.ralnetra.rnap.manager.AppManager;
import net.ralnetra.rnap.manager.ListenerRegister;

public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<ListenerRegister> listenerRegisterProvider;

  private final Provider<BluetoothService> serviceProvider;

  private final Provider<AppManager> appManagerProvider;

  public AboutViewModel_Factory(Provider<ListenerRegister> listenerRegisterProvider,
      Provider<BluetoothService> serviceProvider, Provider<AppManager> appManagerProvider) {
    this.listenerRegisterProvider = listenerRegisterProvider;
    this.serviceProvider = serviceProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public AboutViewModel get() {
    // Each call asks all three providers again and returns a new view model; whether the
    // dependencies are shared depends on how those providers are scoped.
    return newInstance(listenerRegisterProvider.get(), serviceProvider.get(), appManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static AboutViewModel_Factory create(
      Provider<ListenerRegister> listenerRegisterProvider,
      Provider<BluetoothService> serviceProvider, Provider<AppManager> appManagerProvider) {
    return new AboutViewModel_Factory(listenerRegisterProvider, serviceProvider, appManagerProvider);
  }

  /**
   * Constructs directly from ready instances, bypassing providers; get delegates here so the
   * constructor call lives in one place.
   */
  public static AboutViewModel newInstance(ListenerRegister listenerRegister,
      BluetoothService service, AppManager appManager) {
    return new AboutViewModel(listenerRegister, service, appManager);
  }
}
