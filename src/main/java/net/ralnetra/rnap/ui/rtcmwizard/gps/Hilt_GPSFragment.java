package net.ralnetra.rnap.ui.rtcmwizard.gps;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.UnsafeCasts;
import kotlin.jvm.functions.Function3;
import net.ralnetra.rnap.ui.base.HiltFragment;

/**
 * Written in the shape of the base class Hilt generates for the @AndroidEntryPoint GPSFragment (no Hilt
 * Gradle plugin runs here); the component handling is in HiltFragment.
 */
public abstract class Hilt_GPSFragment<VB extends ViewBinding> extends HiltFragment<VB> {
  Hilt_GPSFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
    super(inflate);
  }

  @Override
  protected void inject(Object component) {
    ((GPSFragment_GeneratedInjector) component).injectGPSFragment(UnsafeCasts.<GPSFragment>unsafeCast(this));
  }
}
