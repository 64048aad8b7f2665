/*
 * Binds the radio_fragment layout, a NestedScrollView holding two MaterialButtons, two
 * TextInputLayouts and seven MaterialSpinners, to public final fields. Both inflate overloads end
 * in bind. Bind looks up every required child by ID and throws if any is absent. Only then does it
 * call the private constructor, so a returned instance has all eleven views set. The object keeps
 * no state beyond these references.
 */
package net.ralnetra.rnap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.tiper.MaterialSpinner;

import net.ralnetra.rnap.R;

/**
 * Binding for layout radio_fragment.xml. Contains static utility methods to create or bind views.
 */
@SuppressWarnings("unchecked")
public final class RadioFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnGet;

  @NonNull
  public final MaterialButton btnSet;

  @NonNull
  public final TextInputLayout customReceiveFrequency;

  @NonNull
  public final TextInputLayout customSendFrequency;

  @NonNull
  public final MaterialSpinner msBaudrate;

  @NonNull
  public final MaterialSpinner msFec;

  @NonNull
  public final MaterialSpinner msPower;

  @NonNull
  public final MaterialSpinner msProtocol;

  @NonNull
  public final MaterialSpinner msReceiveFrequency;

  @NonNull
  public final MaterialSpinner msRpt;

  @NonNull
  public final MaterialSpinner msSendFrequency;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private RadioFragmentBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btnGet,
      @NonNull MaterialButton btnSet, @NonNull TextInputLayout customReceiveFrequency,
      @NonNull TextInputLayout customSendFrequency, @NonNull MaterialSpinner msBaudrate,
      @NonNull MaterialSpinner msFec, @NonNull MaterialSpinner msPower,
      @NonNull MaterialSpinner msProtocol, @NonNull MaterialSpinner msReceiveFrequency,
      @NonNull MaterialSpinner msRpt, @NonNull MaterialSpinner msSendFrequency) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.btnSet = btnSet;
    this.customReceiveFrequency = customReceiveFrequency;
    this.customSendFrequency = customSendFrequency;
    this.msBaudrate = msBaudrate;
    this.msFec = msFec;
    this.msPower = msPower;
    this.msProtocol = msProtocol;
    this.msReceiveFrequency = msReceiveFrequency;
    this.msRpt = msRpt;
    this.msSendFrequency = msSendFrequency;
  }

  /**
   * Returns the view that was passed to bind, which after inflate is the newly inflated layout
   * root.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here because inflating with attach set would return the parent
    // rather than the layout root that bind needs. The parent is still passed so the inflater can
    // build layout params suited to it.
    View root = inflater.inflate(R.layout.radio_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioFragmentBinding bind(@NonNull View rootView) {
    // Every required view must be present; otherwise the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of the labeled block, skipping the return and reaching the
    // error path. Because id is assigned before every lookup, it holds the ID that was not found
    // after a break. Lookups run in this fixed order, so if both btn_set and ms_fec are absent,
    // btn_set is reported.
    missingId: {
      id = R.id.btn_get;
      MaterialButton btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.btn_set;
      MaterialButton btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.custom_receive_frequency;
      TextInputLayout customReceiveFrequency = ViewBindings.findChildViewById(rootView, id);
      if (customReceiveFrequency == null) {
        break missingId;
      }

      id = R.id.custom_send_frequency;
      TextInputLayout customSendFrequency = ViewBindings.findChildViewById(rootView, id);
      if (customSendFrequency == null) {
        break missingId;
      }

      id = R.id.ms_baudrate;
      MaterialSpinner msBaudrate = ViewBindings.findChildViewById(rootView, id);
      if (msBaudrate == null) {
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

      id = R.id.ms_receive_frequency;
      MaterialSpinner msReceiveFrequency = ViewBindings.findChildViewById(rootView, id);
      if (msReceiveFrequency == null) {
        break missingId;
      }

      id = R.id.ms_rpt;
      MaterialSpinner msRpt = ViewBindings.findChildViewById(rootView, id);
      if (msRpt == null) {
        break missingId;
      }

      id = R.id.ms_send_frequency;
      MaterialSpinner msSendFrequency = ViewBindings.findChildViewById(rootView, id);
      if (msSendFrequency == null) {
        break missingId;
      }

      // The cast expects the layout root to be a NestedScrollView; any other root type fails here
      // with ClassCastException, not with the missing-view message.
      return new RadioFragmentBinding((NestedScrollView) rootView, btnGet, btnSet,
          customReceiveFrequency, customSendFrequency, msBaudrate, msFec, msPower, msProtocol,
          msReceiveFrequency, msRpt, msSendFrequency);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message, and
    // throwing here means no partly bound object is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
