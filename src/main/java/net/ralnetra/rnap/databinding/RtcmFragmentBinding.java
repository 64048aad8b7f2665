/*
 * Binds the rtcm_fragment layout, whose ConstraintLayout root holds twelve required views, to
 * public final fields. These views are three MaterialSpinners, four TextInputLayouts, a
 * SwitchMaterial, a MaterialTextView, a BottomAppBar, a FloatingActionButton and a
 * CoordinatorLayout. The two inflate overloads inflate the layout and hand its root to bind. Bind
 * resolves each view by ID in a fixed order and either builds the object or throws naming the
 * first ID it could not find.
 */
package net.ralnetra.rnap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.tiper.MaterialSpinner;

import net.ralnetra.rnap.R;

/**
 * Binding for layout rtcm_fragment.xml. Contains static utility methods to create or bind views.
 */
@SuppressWarnings("unchecked")
public final class RtcmFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialSpinner actDevicePorts;

  @NonNull
  public final MaterialSpinner actMountPoints;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final CoordinatorLayout bottomNavigation;

  @NonNull
  public final FloatingActionButton fabSet;

  @NonNull
  public final MaterialSpinner profileName;

  @NonNull
  public final MaterialTextView radioExternalDesc;

  @NonNull
  public final SwitchMaterial swMountMode;

  @NonNull
  public final TextInputLayout txtAddress;

  @NonNull
  public final TextInputLayout txtPassword;

  @NonNull
  public final TextInputLayout txtPort;

  @NonNull
  public final TextInputLayout txtUsername;

  /**
   * Private, so instances come only from bind, which passes the root it was given and twelve views
   * that it has confirmed are present.
   */
  private RtcmFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialSpinner actDevicePorts, @NonNull MaterialSpinner actMountPoints,
      @NonNull BottomAppBar bottomAppBar, @NonNull CoordinatorLayout bottomNavigation,
      @NonNull FloatingActionButton fabSet, @NonNull MaterialSpinner profileName,
      @NonNull MaterialTextView radioExternalDesc, @NonNull SwitchMaterial swMountMode,
      @NonNull TextInputLayout txtAddress, @NonNull TextInputLayout txtPassword,
      @NonNull TextInputLayout txtPort, @NonNull TextInputLayout txtUsername) {
    this.rootView = rootView;
    this.actDevicePorts = actDevicePorts;
    this.actMountPoints = actMountPoints;
    this.bottomAppBar = bottomAppBar;
    this.bottomNavigation = bottomNavigation;
    this.fabSet = fabSet;
    this.profileName = profileName;
    this.radioExternalDesc = radioExternalDesc;
    this.swMountMode = swMountMode;
    this.txtAddress = txtAddress;
    this.txtPassword = txtPassword;
    this.txtPort = txtPort;
    this.txtUsername = txtUsername;
  }

  /**
   * Returns the ConstraintLayout passed to bind, the same object after every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtcmFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller receives a detached root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtcmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false because the inflater would otherwise return the parent instead of
    // the layout root. The parent is passed only so that layout params matching it are generated.
    View root = inflater.inflate(R.layout.rtcm_fragment, parent, false);
    if (attachToParent) {
      // Adding by hand happens only on request and needs a non-null parent; with a null parent and
      // attachToParent true this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtcmFragmentBinding bind(@NonNull View rootView) {
    // Every required view must be present; otherwise the first missing ID is reported.
    int id;
    // id is reassigned before each lookup so that a break leaves it holding the ID that failed.
    // The checks run in declaration order, so when several views are absent only the earliest one,
    // for example act_device_ports before txt_port, is reported.
    missingId: {
      id = R.id.act_device_ports;
      // The search covers views at any depth below rootView but not rootView itself, so the IDs
      // must belong to descendants of the root.
      MaterialSpinner actDevicePorts = ViewBindings.findChildViewById(rootView, id);
      if (actDevicePorts == null) {
        break missingId;
      }

      id = R.id.act_mount_points;
      MaterialSpinner actMountPoints = ViewBindings.findChildViewById(rootView, id);
      if (actMountPoints == null) {
        break missingId;
      }

      id = R.id.bottom_app_bar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      CoordinatorLayout bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fab_set;
      FloatingActionButton fabSet = ViewBindings.findChildViewById(rootView, id);
      if (fabSet == null) {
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

      id = R.id.sw_mount_mode;
      SwitchMaterial swMountMode = ViewBindings.findChildViewById(rootView, id);
      if (swMountMode == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextInputLayout txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_password;
      TextInputLayout txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txt_port;
      TextInputLayout txtPort = ViewBindings.findChildViewById(rootView, id);
      if (txtPort == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextInputLayout txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // The cast requires the root view given to bind to be a ConstraintLayout; a different root
      // type throws ClassCastException here even though all lookups succeeded.
      return new RtcmFragmentBinding((ConstraintLayout) rootView, actDevicePorts, actMountPoints,
          bottomAppBar, bottomNavigation, fabSet, profileName, radioExternalDesc, swMountMode,
          txtAddress, txtPassword, txtPort, txtUsername);
    }
    // The numeric ID is converted to its resource name so the NullPointerException message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
