/*
 * Supplies the ListenerRegister from AppModule.INSTANCE.provideListenerRegister() and rejects a
 * null result. The factory needs no providers, so create() hands out a single, lazily made
 * instance.
 */
package net.ralnetra.rnap.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.ralnetra.rnap.manager.ListenerRegister;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideListenerRegisterFactory implements Factory<ListenerRegister> {
  @Override
  public ListenerRegister get() {
    // This class keeps no ListenerRegister of its own, so each get() calls the module again.
    return provideListenerRegister();
  }

  public static AppModule_ProvideListenerRegisterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ListenerRegister provideListenerRegister() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideListenerRegister());
  }

  // Created on the first access to this nested class, which happens through create().
  private static final class InstanceHolder {
    private static final AppModule_ProvideListenerRegisterFactory INSTANCE = new AppModule_ProvideListenerRegisterFactory();
  }
}
