/*
 * Exposes the name from RtcmViewModel_HiltModules.KeyModule.provide as a Dagger Factory of String.
 * get forwards to the static provide, which checks that the module returned a non-null string.
 */
package net.ralnetra.rnap.ui.rtcm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RtcmViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RtcmViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RtcmViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder only when create first reads it, so every caller shares the
   * single factory instance.
   */
  private static final class InstanceHolder {
    private static final RtcmViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RtcmViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
