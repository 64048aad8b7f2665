/*
 * Gives typed access to the views of the fragment_ntrip layout, so callers can reach its spinners,
 * buttons, text fields and images without looking each one up. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds each required child by id in a fixed order and
 * hands them all to the private constructor. If any child is absent, bind throws before an object
 * exists, so every public field of a returned binding is non-null. The class keeps no state beyond
 * these references, which are fixed at construction.
 */
package net.ralnetra.rnap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.tiper.MaterialSpinner;

import net.ralnetra.rnap.R;

/**
 * Every field is final and set once, so an instance always reflects the single view tree it was
 * bound to. Binding another tree needs a new instance.
 */
public final class FragmentNtripBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialSpinner actDevicePorts;

  @NonNull
  public final MaterialSpinner actMountPoints;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnRtcmTest;

  @NonNull
  public final EditText ip;

  @NonNull
  public final ImageView ivAddProfile;

  @NonNull
  public final ImageView ivCaster;

  @NonNull
  public final ImageView ivMountPoint;

  @NonNull
  public final EditText pass;

  @NonNull
  public final EditText port;

  @NonNull
  public final MaterialSpinner profileName;

  @NonNull
  public final MaterialTextView radioExternalDesc;

  @NonNull
  public final TextView testResult;

  @NonNull
  public final TextView textView;

  @NonNull
  public final EditText user;

  /**
   * Private, so instances come only from bind, which has already checked every view for null
   * before calling it.
   */
  private FragmentNtripBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialSpinner actDevicePorts, @NonNull MaterialSpinner actMountPoints,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnRtcmTest, @NonNull EditText ip, @NonNull ImageView ivAddProfile,
      @NonNull ImageView ivCaster, @NonNull ImageView ivMountPoint, @NonNull EditText pass,
      @NonNull EditText port, @NonNull MaterialSpinner profileName,
      @NonNull MaterialTextView radioExternalDesc, @NonNull TextView testResult,
      @NonNull TextView textView, @NonNull EditText user) {
    this.rootView = rootView;
    this.actDevicePorts = actDevicePorts;
    this.actMountPoints = actMountPoints;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnRtcmTest = btnRtcmTest;
    this.ip = ip;
    this.ivAddProfile = ivAddProfile;
    this.ivCaster = ivCaster;
    this.ivMountPoint = ivMountPoint;
    this.pass = pass;
    this.port = port;
    this.profileName = profileName;
    this.radioExternalDesc = radioExternalDesc;
    this.testResult = testResult;
    this.textView = textView;
    this.user = user;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNtripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNtripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ntrip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing, the root stays added to parent when
    // bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentNtripBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.act_device_ports;
      // findChildViewById returns null when no child has the id. The result is cast to the
      // declared type, so a view of another class under this id fails with ClassCastException
      // instead of breaking out.
      MaterialSpinner actDevicePorts = ViewBindings.findChildViewById(rootView, id);
      if (actDevicePorts == null) {
        break missingId;
      }

      id = R.id.act_mount_points;
      MaterialSpinner actMountPoints = ViewBindings.findChildViewById(rootView, id);
      if (actMountPoints == null) {
        break missingId;
      }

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

      id = R.id.btn_rtcm_test;
      MaterialButton btnRtcmTest = ViewBindings.findChildViewById(rootView, id);
      if (btnRtcmTest == null) {
        break missingId;
      }

      // ip, pass, port and user are read as EditText here, while the fragment_ntrip_info binding
      // reads the same ids as TextView. Each binding is only valid for its own layout.
      id = R.id.ip;
      EditText ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.iv_add_profile;
      ImageView ivAddProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivAddProfile == null) {
        break missingId;
      }

      id = R.id.iv_caster;
      ImageView ivCaster = ViewBindings.findChildViewById(rootView, id);
      if (ivCaster == null) {
        break missingId;
      }

      id = R.id.iv_mount_point;
      ImageView ivMountPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivMountPoint == null) {
        break missingId;
      }

      id = R.id.pass;
      EditText pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.port;
      EditText port = ViewBindings.findChildViewById(rootView, id);
      if (port == null) {
        break missingId;
      }

      id = R.id.profile_name;
      MaterialSpinner profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.radio_external_desc;
      MaterialTextView radioExternalDesc = ViewBindings.findChildViewById(rootView, id);
      if (radioExternalDesc == null) {
        break missingId;
      }

      id = R.id.test_result;
      TextView testResult = ViewBindings.findChildViewById(rootView, id);
      if (testResult == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.user;
      EditText user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      return new FragmentNtripBinding((ConstraintLayout) rootView, actDevicePorts, actMountPoints,
          btnBack, btnNext, btnRtcmTest, ip, ivAddProfile, ivCaster, ivMountPoint, pass, port,
          profileName, radioExternalDesc, testResult, textView, user);
    }
    // Turns the numeric id left by the failed lookup into its resource name. For example, if
    // btn_back is absent, the two spinner lookups succeed, id is then set to R.id.btn_back, the
    // null check breaks out, and the message names btn_back rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly bound object. Only the first
    // missing id is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
