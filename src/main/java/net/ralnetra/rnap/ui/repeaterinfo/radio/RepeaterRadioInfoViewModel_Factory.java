/*
 * Builds RepeaterRadioInfoViewModel instances for Dagger from an AppManager provider and a
 * ListenerRegister provider that are held since construction. Each get asks both providers for a
 * value, app manager first, and passes them to newInstance, which is the only place the
 * constructor is called.
 */
package net.ralnetra.rnap.ui.repeaterinfo.radio;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.ralnetra.rnap.manager.AppManager;
import net.ralnetra.rnap.manager.ListenerRegister;

public final class RepeaterRadioInfoViewModel_Factory implements Factory<RepeaterRadioInfoViewModel> {
  private final Provider<AppManager> appManagerProvider;

  private final Provider<ListenerRegister> listenerRegisterProvider;

  public RepeaterRadioInfoViewModel_Factory(Provider<AppManager> appManagerProvider,
      Provider<ListenerRegister> listenerRegisterProvider) {
    this.appManagerProvider = appManagerProvider;
    this.listenerRegisterProvider = listenerRegisterProvider;
  }

  @Override
  public RepeaterRadioInfoViewModel get() {
    // Every call queries both providers, so whether the dependencies are shared follows their own
    // scopes.
    return newInstance(appManagerProvider.get(), listenerRegisterProvider.get());
  }

  public static RepeaterRadioInfoViewModel_Factory create(
      Provider<AppManager> appManagerProvider,
      Provider<ListenerRegister> listenerRegisterProvider) {
    // Nothing is resolved here; resolution is deferred until get is called.
    return new RepeaterRadioInfoViewModel_Factory(appManagerProvider, listenerRegisterProvider);
  }

  public static RepeaterRadioInfoViewModel newInstance(AppManager appManager,
      ListenerRegister listenerRegister) {
    return new RepeaterRadioInfoViewModel(appManager, listenerRegister);
  }
}
