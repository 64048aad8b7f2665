/*
 * Gives typed access to the fragment_radio layout: back and next buttons, four MaterialSpinner
 * fields and one EditText. inflate creates the view tree without attaching it unless asked, then
 * calls bind. bind resolves all seven children by id and passes them, with the ConstraintLayout
 * root, to the private constructor. Any absent child ends bind with an exception, so a returned
 * binding never has a null field.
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

public final class FragmentRadioBinding implements ViewBinding {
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
  public final MaterialSpinner msSendFrequency;

  @NonNull
  public final EditText tx;

  /**
   * Reachable only from bind, after all seven views were found.
   */
  private FragmentRadioBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnNext, @NonNull MaterialSpinner msFec,
      @NonNull MaterialSpinner msPower, @NonNull MaterialSpinner msProtocol,
      @NonNull MaterialSpinner msSendFrequency, @NonNull EditText tx) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.msFec = msFec;
    this.msPower = msPower;
    this.msProtocol = msProtocol;
    this.msSendFrequency = msSendFrequency;
    this.tx = tx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRadioBinding bind(@NonNull View rootView) {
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

      // This spinner's id is msSendFrequency, unlike its underscored siblings. The lookup uses
      // exactly that R.id entry, so renaming the layout id without this reference makes bind
      // throw.
      id = R.id.msSendFrequency;
      MaterialSpinner msSendFrequency = ViewBindings.findChildViewById(rootView, id);
      if (msSendFrequency == null) {
        break missingId;
      }

      id = R.id.tx;
      EditText tx = ViewBindings.findChildViewById(rootView, id);
      if (tx == null) {
        break missingId;
      }

      return new FragmentRadioBinding((ConstraintLayout) rootView, btnBack, btnNext, msFec, msPower,
          msProtocol, msSendFrequency, tx);
    }
    // For example, if ms_power is absent, btn_back, btn_next and ms_fec resolve, id is left at
    // R.id.ms_power, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
