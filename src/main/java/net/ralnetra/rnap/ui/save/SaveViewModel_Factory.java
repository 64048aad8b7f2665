/*
 * Builds SaveViewModel instances for dependency injection. The constructor stores providers for
 * AppManager, ObjectBox, BluetoothService and ListenerRegister. get() takes one object from each
 * provider and passes them, in that order, to newInstance, which calls the view model constructor.
 * create mirrors the constructor as a static method, and newInstance lets callers build the view
 * model from objects they already have.
 */
package net.ralnetra.rnap.ui.save;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.ralnetra.rnap.bluetooth.BluetoothService;
import net.ralnetra.rnap.manager.AppManager;
import net.ralnetra.rnap.manager.ListenerRegister;
import net.ralnetra.rnap.store.ObjectBox;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SaveViewModel_Factory implements Factory<SaveViewModel> {
  private final Provider<AppManager> appManagerProvider;

  private final Provider<ObjectBox> objectBoxProvider;

  private final Provider<BluetoothService> serviceProvider;

  private final Provider<ListenerRegister> listenerRegisterProvider;

  public SaveViewModel_Factory(Provider<AppManager> appManagerProvider,
      Provider<ObjectBox> objectBoxProvider, Provider<BluetoothService> serviceProvider,
      Provider<ListenerRegister> listenerRegisterProvider) {
    this.appManagerProvider = appManagerProvider;
    this.objectBoxProvider = objectBoxProvider;
    this.serviceProvider = serviceProvider;
    this.listenerRegisterProvider = listenerRegisterProvider;
  }

  @Override
  public SaveViewModel get() {
    // Providers are queried on every call, so each get() yields a new SaveViewModel; the argument
    // order must match the SaveViewModel constructor's parameter list.
    return newInstance(appManagerProvider.get(), objectBoxProvider.get(), serviceProvider.get(), listenerRegisterProvider.get());
  }

  public static SaveViewModel_Factory create(Provider<AppManager> appManagerProvider,
      Provider<ObjectBox> objectBoxProvider, Provider<BluetoothService> serviceProvider,
      Provider<ListenerRegister> listenerRegisterProvider) {
    return new SaveViewModel_Factory(appManagerProvider, objectBoxProvider, serviceProvider, listenerRegisterProvider);
  }

  public static SaveViewModel newInstance(AppManager appManager, ObjectBox objectBox,
      BluetoothService service, ListenerRegister listenerRegister) {
    return new SaveViewModel(appManager, objectBox, service, listenerRegister);
  }
}
