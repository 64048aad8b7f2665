/*
 * Supplies the OkHttpClient from AppModule.INSTANCE.provideClient() and fails if that returns
 * null. The factory has no dependencies, so one shared instance serves every create() call.
 */
package net.ralnetra.rnap.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideClient();
  }

  public static AppModule_ProvideClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideClient() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideClient());
  }

  // The JVM builds INSTANCE once, the first time create() touches this nested class.
  private static final class InstanceHolder {
    private static final AppModule_ProvideClientFactory INSTANCE = new AppModule_ProvideClientFactory();
  }
}
