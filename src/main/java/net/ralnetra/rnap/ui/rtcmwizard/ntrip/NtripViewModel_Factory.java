/*
 * Builds NtripViewModel instances for Dagger. The constructor keeps three providers, and get pulls
 * a value from each and passes them to newInstance. The static create wraps given providers in a
 * new factory. Arguments reach the NtripViewModel constructor in the order service, listener
 * register, app manager.
 */
package net.ralnetra.rnap.ui.rtcmwizard.ntrip;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.ralnetra.rnap.bluetooth.BluetoothService;
import net.ralnetra.rnap.manager.AppManager;
import net.ralnetra.rnap.manager.ListenerRegister;

public final class NtripViewModel_Factory implements Factory<NtripViewModel> {
  private final Provider<BluetoothService> serviceProvider;

  private final Provider<ListenerRegister> listenerRegisterProvider;

  private final Provider<AppManager> appManagerProvider;

  public NtripViewModel_Factory(Provider<BluetoothService> serviceProvider,
      Provider<ListenerRegister> listenerRegisterProvider,
      Provider<AppManager> appManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.listenerRegisterProvider = listenerRegisterProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public NtripViewModel get() {
    // Every call queries each provider anew, so whether instances are shared across view models
    // depends on those providers' scoping, not on this factory.
    return newInstance(serviceProvider.get(), listenerRegisterProvider.get(), appManagerProvider.get());
  }

  public static NtripViewModel_Factory create(Provider<BluetoothService> serviceProvider,
      Provider<ListenerRegister> listenerRegisterProvider,
      Provider<AppManager> appManagerProvider) {
    return new NtripViewModel_Factory(serviceProvider, listenerRegisterProvider, appManagerProvider);
  }

  public static NtripViewModel newInstance(BluetoothService service,
      ListenerRegister listenerRegister, AppManager appManager) {
    return new NtripViewModel(service, listenerRegister, appManager);
  }
}
