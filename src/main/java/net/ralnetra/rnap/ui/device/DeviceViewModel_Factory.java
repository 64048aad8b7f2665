/*
 * Builds DeviceViewModel objects for Dagger from two providers, one per constructor argument. On
 * each get the factory asks both providers for a value and passes them to newInstance, which calls
 * the constructor. The static create wraps providers in a new factory, and newInstance builds a
 * view model straight from ready values.
 */
package net.ralnetra.rnap.ui.device;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.ralnetra.rnap.bluetooth.BluetoothService;
import net.ralnetra.rnap.manager.AppManager;

public final class DeviceViewModel_Factory implements Factory<DeviceViewModel> {
  private final Provider<AppManager> appManagerProvider;

  private final Provider<BluetoothService> bluetoothServiceProvider;

  public DeviceViewModel_Factory(Provider<AppManager> appManagerProvider,
      Provider<BluetoothService> bluetoothServiceProvider) {
    this.appManagerProvider = appManagerProvider;
    this.bluetoothServiceProvider = bluetoothServiceProvider;
  }

  @Override
  public DeviceViewModel get() {
    // AppManager is fetched before BluetoothService, matching the constructor's parameter order,
    // and every call returns a separate DeviceViewModel.
    return newInstance(appManagerProvider.get(), bluetoothServiceProvider.get());
  }

  public static DeviceViewModel_Factory create(Provider<AppManager> appManagerProvider,
      Provider<BluetoothService> bluetoothServiceProvider) {
    return new DeviceViewModel_Factory(appManagerProvider, bluetoothServiceProvider);
  }

  /**
   * The constructor is called directly here, so no providers are needed.
   */
  public static DeviceViewModel newInstance(AppManager appManager,
      BluetoothService bluetoothService) {
    return new DeviceViewModel(appManager, bluetoothService);
  }
}
