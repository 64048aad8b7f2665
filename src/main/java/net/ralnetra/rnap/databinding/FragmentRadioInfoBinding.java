/*
 * Gives typed access to the five TextViews of the fragment_radio_info layout: fec, power,
 * protocol, tv_channel and tx. The inflate overloads inflate that layout, optionally attach it,
 * and hand the root to bind. bind resolves each id and either builds the binding or throws, naming
 * the first missing one. The instance holds only these references and the root.
 */
package net.ralnetra.rnap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ralnetra.rnap.R;

public final class FragmentRadioInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fec;

  @NonNull
  public final TextView power;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tx;

  private FragmentRadioInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fec,
      @NonNull TextView power, @NonNull TextView protocol, @NonNull TextView tvChannel,
      @NonNull TextView tx) {
    this.rootView = rootView;
    this.fec = fec;
    this.power = power;
    this.protocol = protocol;
    this.tvChannel = tvChannel;
    this.tx = tx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_radio_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.fec;
      TextView fec = ViewBindings.findChildViewById(rootView, id);
      if (fec == null) {
        break missingId;
      }

      id = R.id.power;
      TextView power = ViewBindings.findChildViewById(rootView, id);
      if (power == null) {
        break missingId;
      }

      id = R.id.protocol;
      TextView protocol = ViewBindings.findChildViewById(rootView, id);
      if (protocol == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      // tx is bound as a TextView here, though fragment_radio binds the same id as an EditText.
      // Each binding works only with its own layout.
      id = R.id.tx;
      TextView tx = ViewBindings.findChildViewById(rootView, id);
      if (tx == null) {
        break missingId;
      }

      return new FragmentRadioInfoBinding((ConstraintLayout) rootView, fec, power, protocol,
          tvChannel, tx);
    }
    // For example, if tv_channel alone is absent, fec, power and protocol resolve, id is left at
    // R.id.tv_channel, and the NullPointerException message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
