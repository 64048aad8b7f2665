/*
 * Builds RtcmViewModel objects for Dagger from three providers: BluetoothService, ListenerRegister
 * and AppManager. On each get the factory pulls one value from every provider and passes them to
 * newInstance, which calls the constructor. The static create builds a factory over given
 * providers. newInstance constructs a view model directly from values already in hand.
 */
package net.ralnetra.rnap.ui.rtcm;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.ralnetra.rnap.bluetooth.BluetoothService;
import net.ralnetra.rnap.manager.AppManager;
import net.ralnetra.rnap.manager.ListenerRegister;

public final class RtcmViewModel_Factory implements Factory<RtcmViewModel> {
  private final Provider<BluetoothService> serviceProvider;

  private final Provider<ListenerRegister> listenerRegisterProvider;

  private final Provider<AppManager> appManagerProvider;

  public RtcmViewModel_Factory(Provider<BluetoothService> serviceProvider,
      Provider<ListenerRegister> listenerRegisterProvider,
      Provider<AppManager> appManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.listenerRegisterProvider = listenerRegisterProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public RtcmViewModel get() {
    // Unlike the home factory, AppManager is fetched last here, because RtcmViewModel takes its
    // arguments as service, listener register, then app manager.
    return newInstance(serviceProvider.get(), listenerRegisterProvider.get(), appManagerProvider.get());
  }

  public static RtcmViewModel_Factory create(Provider<BluetoothService> serviceProvider,
      Provider<ListenerRegister> listenerRegisterProvider,
      Provider<AppManager> appManagerProvider) {
    return new RtcmViewModel_Factory(serviceProvider, listenerRegisterProvider, appManagerProvider);
  }

  /**
   * The arguments are passed positionally, so this parameter order has to track the RtcmViewModel
   * constructor.
   */
  public static RtcmViewModel newInstance(BluetoothService service,
      ListenerRegister listenerRegister, AppManager appManager) {
    return new RtcmViewModel(service, listenerRegister, appManager);
  }
}
