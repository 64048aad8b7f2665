/*
 * Gives typed access to the fragment_radio_repeater layout: back and next buttons, six
 * MaterialSpinner fields and two EditText fields. Either inflate overload builds the tree and
 * passes the root to bind. bind looks up all ten children by id and gives them to the private
 * constructor. A single missing child makes bind throw, so every field of a returned binding is
 * non-null and stays fixed for the binding's life.
 */
package net.ralnetra.rnap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tiper.MaterialSpinner;

import net.ralnetra.rnap.R;

public final class FragmentRadioRepeaterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialSpinner msFec;

  @NonNull
  public final MaterialSpinner msPower;

  @NonNull
  public final MaterialSpinner msProtocol;

  @NonNull
  public final MaterialSpinner msReceiveFrequency;

  @NonNull
  public final MaterialSpinner msRepeater;

  @NonNull
  public final MaterialSpinner msSendFrequency;

  @NonNull
  public final EditText rx;

  @NonNull
  public final EditText tx;

  /**
   * Only bind calls this, after confirming that all ten views exist, so the fields need no null
   * checks.
   */
  private FragmentRadioRepeaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton btnNext,
      @NonNull MaterialSpinner msFec, @NonNull MaterialSpinner msPower,
      @NonNull MaterialSpinner msProtocol, @NonNull MaterialSpinner msReceiveFrequency,
      @NonNull MaterialSpinner msRepeater, @NonNull MaterialSpinner msSendFrequency,
      @NonNull EditText rx, @NonNull EditText tx) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.msFec = msFec;
    this.msPower = msPower;
    this.msProtocol = msProtocol;
    this.msReceiveFrequency = msReceiveFrequency;
    this.msRepeater = msRepeater;
    this.msSendFrequency = msSendFrequency;
    this.rx = rx;
    this.tx = tx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioRepeaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioRepeaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_radio_repeater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioRepeaterBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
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

      id = R.id.ms_fec;
      MaterialSpinner msFec = ViewBindings.findChildViewById(rootView, id);
      if (msFec == null) {
        break missingId;
      }

      id = R.id.ms_power;
      MaterialSpinner msPower = ViewBindings.findChildViewById(rootView, id);
      if (msPower == null) {
        break missingId;
      }

      id = R.id.ms_protocol;
      MaterialSpinner msProtocol = ViewBindings.findChildViewById(rootView, id);
      if (msProtocol == null) {
        break missingId;
      }

      // The receive-frequency, repeater and rx views exist only in this layout, not in
      // fragment_radio, so binding that layout here fails at ms_receive_frequency at the latest.
      id = R.id.ms_receive_frequency;
      MaterialSpinner msReceiveFrequency = ViewBindings.findChildViewById(rootView, id);
      if (msReceiveFrequency == null) {
        break missingId;
      }

      id = R.id.ms_repeater;
      MaterialSpinner msRepeater = ViewBindings.findChildViewById(rootView, id);
      if (msRepeater == null) {
        break missingId;
      }

      // This layout's send-frequency spinner uses the underscored id ms_send_frequency, not the
      // msSendFrequency id that FragmentRadioBinding looks up, so each binding needs its own
      // layout.
      id = R.id.ms_send_frequency;
      MaterialSpinner msSendFrequency = ViewBindings.findChildViewById(rootView, id);
      if (msSendFrequency == null) {
        break missingId;
      }

      // rx and tx are bound as EditText here, whereas fragment_repeater_radio_info binds the same
      // ids as TextView.
      id = R.id.rx;
      EditText rx = ViewBindings.findChildViewById(rootView, id);
      if (rx == null) {
        break missingId;
      }

      id = R.id.tx;
      EditText tx = ViewBindings.findChildViewById(rootView, id);
      if (tx == null) {
        break missingId;
      }

      return new FragmentRadioRepeaterBinding((ConstraintLayout) rootView, btnBack, btnNext, msFec,
          msPower, msProtocol, msReceiveFrequency, msRepeater, msSendFrequency, rx, tx);
    }
    // For example, if only ms_repeater is missing, the six lookups before it succeed, id holds
    // R.id.ms_repeater, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
