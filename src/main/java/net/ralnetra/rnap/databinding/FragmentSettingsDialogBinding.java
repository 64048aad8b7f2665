/*
 * Inflates or binds the settings dialog layout and keeps its root ConstraintLayout together with
 * five buttons, the operation mode container, the profile spinner and the menu text. Both inflate
 * forms end in bind, which looks up eight required views in a fixed order. It returns a binding
 * only when every one is found; otherwise it throws naming the first missing ID. The fields are
 * final and set once in the private constructor, so a binding never points at a different view.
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

import com.google.android.material.button.MaterialButton;
import com.tiper.MaterialSpinner;

import net.ralnetra.rnap.R;

/**
 * Holds references to the views of R.layout.fragment_settings_dialog. Used by
 * SettingsDialogFragment; cl_operationMode becomes the field clOperationMode.
 */
public final class FragmentSettingsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnNtripRadio;

  @NonNull
  public final MaterialButton btnRepeater;

  @NonNull
  public final ConstraintLayout clOperationMode;

  @NonNull
  public final MaterialSpinner selectProfile;

  @NonNull
  public final TextView tvMenu;

  /**
   * Private, so bind is the only way in, and each field is known to be non-null.
   */
  private FragmentSettingsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnNext, @NonNull MaterialButton btnNtripRadio,
      @NonNull MaterialButton btnRepeater, @NonNull ConstraintLayout clOperationMode,
      @NonNull MaterialSpinner selectProfile, @NonNull TextView tvMenu) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.btnNtripRadio = btnNtripRadio;
    this.btnRepeater = btnRepeater;
    this.clOperationMode = clOperationMode;
    this.selectProfile = selectProfile;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root itself, which bind
    // needs. Attaching follows via addView, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_settings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
    // Each failed lookup leaves id at that view. For example, if only select_profile is absent, id
    // ends as R.id.select_profile and the six earlier lookups are discarded.
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_ntrip_radio;
      MaterialButton btnNtripRadio = ViewBindings.findChildViewById(rootView, id);
      if (btnNtripRadio == null) {
        break missingId;
      }

      id = R.id.btn_repeater;
      MaterialButton btnRepeater = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeater == null) {
        break missingId;
      }

      id = R.id.cl_operationMode;
      ConstraintLayout clOperationMode = ViewBindings.findChildViewById(rootView, id);
      if (clOperationMode == null) {
        break missingId;
      }

      id = R.id.select_profile;
      MaterialSpinner selectProfile = ViewBindings.findChildViewById(rootView, id);
      if (selectProfile == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new FragmentSettingsDialogBinding((ConstraintLayout) rootView, btnBack, btnCancel,
          btnNext, btnNtripRadio, btnRepeater, clOperationMode, selectProfile, tvMenu);
    }
    // The exception carries the full resource name, such as one ending in :id/tv_menu, rather than
    // the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
