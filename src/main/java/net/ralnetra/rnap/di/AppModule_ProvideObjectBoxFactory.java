/*
 * Supplies the ObjectBox store wrapper to Dagger. get() pulls the application Context from its
 * provider and passes it to AppModule.INSTANCE.provideObjectBox, turning a null result into an
 * exception.
 */
package net.ralnetra.rnap.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.ralnetra.rnap.store.ObjectBox;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideObjectBoxFactory implements Factory<ObjectBox> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvideObjectBoxFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ObjectBox get() {
    // This factory holds no ObjectBox. On every call it looks up the Context again and calls the
    // module again.
    return provideObjectBox(appContextProvider.get());
  }

  public static AppModule_ProvideObjectBoxFactory create(Provider<Context> appContextProvider) {
    return new AppModule_ProvideObjectBoxFactory(appContextProvider);
  }

  public static ObjectBox provideObjectBox(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideObjectBox(appContext));
  }
}
