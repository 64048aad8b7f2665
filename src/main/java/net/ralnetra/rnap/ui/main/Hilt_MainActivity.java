package net.ralnetra.rnap.ui.main;

import dagger.hilt.internal.UnsafeCasts;
import net.ralnetra.rnap.ui.base.HiltActivity;

/**
 * Written in the shape of the base class Hilt generates for the @AndroidEntryPoint MainActivity (no Hilt
 * Gradle plugin runs here); the component handling is in HiltActivity.
 */
public abstract class Hilt_MainActivity extends HiltActivity {
  @Override
  protected void inject(Object component) {
    ((MainActivity_GeneratedInjector) component).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
  }
}
