/*
 * Inflates or binds the SIM layout and keeps its root ConstraintLayout with back and next buttons,
 * four text views and one image view. inflate always ends in bind, which checks seven required
 * views one by one in field order. It either builds the binding with all of them or throws naming
 * the first that is absent.
 */
package net.ralnetra.rnap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.ralnetra.rnap.R;

/**
 * Holds references to the views of R.layout.fragment_sim. Used by the wizard's SimFragment.
 */
public final class FragmentSimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final TextView deviceApn;

  @NonNull
  public final TextView deviceNetwork;

  @NonNull
  public final ImageView deviceSignal;

  @NonNull
  public final TextView deviceSimStatus;

  @NonNull
  public final TextView deviceSnr;

  /**
   * Reached only from bind after every lookup succeeded, so all eight references are non-null.
   */
  private FragmentSimBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnNext, @NonNull TextView deviceApn, @NonNull TextView deviceNetwork,
      @NonNull ImageView deviceSignal, @NonNull TextView deviceSimStatus,
      @NonNull TextView deviceSnr) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.deviceApn = deviceApn;
    this.deviceNetwork = deviceNetwork;
    this.deviceSignal = deviceSignal;
    this.deviceSimStatus = deviceSimStatus;
    this.deviceSnr = deviceSnr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching; the root keeps no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it. Inflating
    // detached first lets bind see the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_sim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
    // The first null lookup jumps past the return. For example, a layout without device_snr passes
    // six checks, then leaves id at R.id.device_snr.
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.device_apn;
      TextView deviceApn = ViewBindings.findChildViewById(rootView, id);
      if (deviceApn == null) {
        break missingId;
      }

      id = R.id.device_network;
      TextView deviceNetwork = ViewBindings.findChildViewById(rootView, id);
      if (deviceNetwork == null) {
        break missingId;
      }

      id = R.id.device_signal;
      // Typed as ImageView, so a view of another class under this ID fails with ClassCastException
      // at this assignment.
      ImageView deviceSignal = ViewBindings.findChildViewById(rootView, id);
      if (deviceSignal == null) {
        break missingId;
      }

      id = R.id.device_sim_status;
      TextView deviceSimStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceSimStatus == null) {
        break missingId;
      }

      id = R.id.device_snr;
      TextView deviceSnr = ViewBindings.findChildViewById(rootView, id);
      if (deviceSnr == null) {
        break missingId;
      }

      // Casting the root needs the layout's root to be a ConstraintLayout.
      return new FragmentSimBinding((ConstraintLayout) rootView, btnBack, btnNext, deviceApn,
          deviceNetwork, deviceSignal, deviceSimStatus, deviceSnr);
    }
    // The message names the resource, not its number, so the missing ID can be read directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
