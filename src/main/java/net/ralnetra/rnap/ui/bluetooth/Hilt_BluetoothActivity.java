package net.ralnetra.rnap.ui.bluetooth;

import dagger.hilt.internal.UnsafeCasts;
import net.ralnetra.rnap.ui.base.HiltActivity;

/**
 * Written in the shape of the base class Hilt generates for the @AndroidEntryPoint BluetoothActivity (no Hilt
 * Gradle plugin runs here); the component handling is in HiltActivity.
 */
public abstract class Hilt_BluetoothActivity extends HiltActivity {
  @Override
  protected void inject(Object component) {
    ((BluetoothActivity_GeneratedInjector) component).injectBluetoothActivity(UnsafeCasts.<BluetoothActivity>unsafeCast(this));
  }
}
