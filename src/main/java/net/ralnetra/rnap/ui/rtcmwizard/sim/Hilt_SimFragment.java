package net.ralnetra.rnap.ui.rtcmwizard.sim;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.UnsafeCasts;
import kotlin.jvm.functions.Function3;
import net.ralnetra.rnap.ui.base.HiltFragment;

/**
 * Written in the shape of the base class Hilt generates for the @AndroidEntryPoint SimFragment (no Hilt
 * Gradle plugin runs here); the component handling is in HiltFragment.
 */
public abstract class Hilt_SimFragment<VB extends ViewBinding> extends HiltFragment<VB> {
  Hilt_SimFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
    super(inflate);
  }

  @Override
  protected void inject(Object component) {
    ((SimFragment_GeneratedInjector) component).injectSimFragment(UnsafeCasts.<SimFragment>unsafeCast(this));
  }
}
