package net.ralnetra.rnap.ui.rtcmInfo.radio;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.UnsafeCasts;
import kotlin.jvm.functions.Function3;
import net.ralnetra.rnap.ui.base.HiltFragment;

/**
 * Written in the shape of the base class Hilt generates for the @AndroidEntryPoint RadioInfoFragment (no Hilt
 * Gradle plugin runs here); the component handling is in HiltFragment.
 */
public abstract class Hilt_RadioInfoFragment<VB extends ViewBinding> extends HiltFragment<VB> {
  Hilt_RadioInfoFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
    super(inflate);
  }

  @Override
  protected void inject(Object component) {
    ((RadioInfoFragment_GeneratedInjector) component).injectRadioInfoFragment(UnsafeCasts.<RadioInfoFragment>unsafeCast(this));
  }
}
