/*
 * Exposes the name from GPSViewModel_HiltModules.KeyModule.provide as a Dagger Factory of String.
 * Both get and the static provide route through the module method, with a not-null check on its
 * result.
 */
package net.ralnetra.rnap.ui.gps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GPSViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GPSViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GPSViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this nested holder on first use, when create is first called, so create
   * always returns the one shared factory.
   */
  private static final class InstanceHolder {
    private static final GPSViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GPSViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
