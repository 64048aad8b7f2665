/*
 * Gives typed access to the eight TextViews of the fragment_repeater_radio_info layout: fec,
 * power, protocol, repeater, rx, tv_channel_rx, tv_channel_tx and tx. The inflate overloads
 * inflate that layout and pass its root to bind. bind resolves every id in order and either builds
 * the binding or throws, naming the first absent one. Nothing but the root and these references is
 * stored.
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

public final class FragmentRepeaterRadioInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fec;

  @NonNull
  public final TextView power;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final TextView repeater;

  @NonNull
  public final TextView rx;

  @NonNull
  public final TextView tvChannelRx;

  @NonNull
  public final TextView tvChannelTx;

  @NonNull
  public final TextView tx;

  /**
   * Private, so every instance comes from bind with all eight views already found.
   */
  private FragmentRepeaterRadioInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fec, @NonNull TextView power, @NonNull TextView protocol,
      @NonNull TextView repeater, @NonNull TextView rx, @NonNull TextView tvChannelRx,
      @NonNull TextView tvChannelTx, @NonNull TextView tx) {
    this.rootView = rootView;
    this.fec = fec;
    this.power = power;
    this.protocol = protocol;
    this.repeater = repeater;
    this.rx = rx;
    this.tvChannelRx = tvChannelRx;
    this.tvChannelTx = tvChannelTx;
    this.tx = tx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepeaterRadioInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepeaterRadioInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_repeater_radio_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepeaterRadioInfoBinding bind(@NonNull View rootView) {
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

      id = R.id.repeater;
      TextView repeater = ViewBindings.findChildViewById(rootView, id);
      if (repeater == null) {
        break missingId;
      }

      id = R.id.rx;
      TextView rx = ViewBindings.findChildViewById(rootView, id);
      if (rx == null) {
        break missingId;
      }

      // Separate channel views for rx and tx stand where FragmentRadioInfoBinding has a single
      // tv_channel, so that layout cannot be bound here.
      id = R.id.tv_channel_rx;
      TextView tvChannelRx = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelRx == null) {
        break missingId;
      }

      id = R.id.tv_channel_tx;
      TextView tvChannelTx = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTx == null) {
        break missingId;
      }

      id = R.id.tx;
      TextView tx = ViewBindings.findChildViewById(rootView, id);
      if (tx == null) {
        break missingId;
      }

      return new FragmentRepeaterRadioInfoBinding((ConstraintLayout) rootView, fec, power, protocol,
          repeater, rx, tvChannelRx, tvChannelTx, tx);
    }
    // For example, if tv_channel_rx is absent, the five lookups before it succeed, id is left at
    // R.id.tv_channel_rx, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partial binding. Only the
    // first missing id is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
