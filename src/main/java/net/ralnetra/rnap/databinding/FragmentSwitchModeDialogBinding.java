/*
 * Inflates or binds the switch-mode dialog layout, keeping its root LinearLayout with the cancel
 * and switch-mode buttons. Both inflate forms go through bind, which checks the two required
 * buttons in order and throws naming the first one absent. Every returned binding therefore has
 * both buttons.
 */
package net.ralnetra.rnap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.ralnetra.rnap.R;

/**
 * Holds references to the views of R.layout.fragment_switch_mode_dialog. Used by
 * SwitchModeDialogFragment.
 */
public final class FragmentSwitchModeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSwitchMode;

  private FragmentSwitchModeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSwitchMode) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSwitchMode = btnSwitchMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root is inflated without layout params from a parent and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root for bind. With attachToParent true,
    // parent has to be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_switch_mode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchModeDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // btn_cancel is checked first, so with both buttons missing the message names btn_cancel.
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_switch_mode;
      MaterialButton btnSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchMode == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentSwitchModeDialogBinding((LinearLayout) rootView, btnCancel, btnSwitchMode);
    }
    // Builds the message from the full resource name instead of the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
