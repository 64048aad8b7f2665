/*
 * Wraps the operation_menu layout in an object that exposes its 89 named views as typed, non-null
 * fields, so callers can reach them without their own ID lookups. An instance comes from inflate
 * or bind. inflate builds the view tree from R.layout.operation_menu, optionally attaches it to a
 * parent, and then hands the root to bind. bind looks up every ID beneath that root in a fixed
 * order. It then either passes all the results to the private constructor or throws on the first
 * one it cannot find. Once built, the binding holds the same view objects for its lifetime and
 * returns the root through getRoot.
 */
package net.ralnetra.rnap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ralnetra.rnap.R;

public final class OperationMenuBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and reachable only through getRoot. bind fills
   * it by casting its own argument, so it is always the very object bind was given. Every other
   * field holds a view found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The five cl-prefixed ConstraintLayouts are the first views bind looks up. Like every view
   * field here they are public and final. A caller can read and change the view itself, but the
   * reference is fixed at construction and cannot be pointed at another view.
   */
  @NonNull
  public final ConstraintLayout clNtripRadioInfo;

  @NonNull
  public final ConstraintLayout clOperationOff;

  @NonNull
  public final ConstraintLayout clRepeaterInfo;

  @NonNull
  public final ConstraintLayout clRepeaterWizard;

  @NonNull
  public final ConstraintLayout clRtcmWizard;

  @NonNull
  public final ImageView ivOperationOffAbout;

  @NonNull
  public final ImageView ivOperationOffDeviceInfo;

  @NonNull
  public final ImageView ivOperationOffDisconnect;

  @NonNull
  public final ImageView ivRepeaterDeviceInfo;

  @NonNull
  public final ImageView ivRepeaterDisconnect;

  @NonNull
  public final ImageView ivRepeaterRadioInfo;

  @NonNull
  public final ImageView ivRepeaterStartStop;

  @NonNull
  public final ImageView ivRepeaterSwitchMode;

  @NonNull
  public final ImageView ivRepeaterWizardDeviceInfo;

  @NonNull
  public final ImageView ivRepeaterWizardExit;

  @NonNull
  public final ImageView ivRepeaterWizardRadio;

  @NonNull
  public final ImageView ivRepeaterWizardSave;

  @NonNull
  public final ImageView ivRtcmDeviceInfo;

  @NonNull
  public final ImageView ivRtcmDisconnect;

  @NonNull
  public final ImageView ivRtcmMapInfo;

  @NonNull
  public final ImageView ivRtcmNtripInfo;

  @NonNull
  public final ImageView ivRtcmRadioInfo;

  @NonNull
  public final ImageView ivRtcmStartStop;

  @NonNull
  public final ImageView ivRtcmSwitchMode;

  @NonNull
  public final ImageView ivRtcmWizardDeviceInfo;

  @NonNull
  public final ImageView ivRtcmWizardExit;

  @NonNull
  public final ImageView ivRtcmWizardMap;

  @NonNull
  public final ImageView ivRtcmWizardNtrip;

  @NonNull
  public final ImageView ivRtcmWizardPosition;

  @NonNull
  public final ImageView ivRtcmWizardRadio;

  @NonNull
  public final ImageView ivRtcmWizardSave;

  @NonNull
  public final ImageView ivRtcmWizardSim;

  /**
   * Last ImageView in name order, and the only one without a group prefix. It pairs with settings
   * and tvSettings.
   */
  @NonNull
  public final ImageView ivSettings;

  /**
   * The 28 ConstraintLayout fields for individual entries start here, one per ImageView above,
   * named by the same suffix without the iv prefix. Together with the five cl containers there are
   * 33 fields of this one type. The compiler therefore cannot catch a mix-up between any two of
   * them in the constructor's positional argument list.
   */
  @NonNull
  public final ConstraintLayout operationOffAbout;

  @NonNull
  public final ConstraintLayout operationOffDeviceInfo;

  @NonNull
  public final ConstraintLayout operationOffDisconnect;

  @NonNull
  public final ConstraintLayout repeaterDeviceInfo;

  @NonNull
  public final ConstraintLayout repeaterDisconnect;

  @NonNull
  public final ConstraintLayout repeaterRadioInfo;

  @NonNull
  public final ConstraintLayout repeaterStartStop;

  @NonNull
  public final ConstraintLayout repeaterSwitchMode;

  @NonNull
  public final ConstraintLayout repeaterWizardDeviceInfo;

  @NonNull
  public final ConstraintLayout repeaterWizardExit;

  @NonNull
  public final ConstraintLayout repeaterWizardRadio;

  @NonNull
  public final ConstraintLayout repeaterWizardSave;

  @NonNull
  public final ConstraintLayout rtcmDeviceInfo;

  @NonNull
  public final ConstraintLayout rtcmDisconnect;

  @NonNull
  public final ConstraintLayout rtcmMapInfo;

  @NonNull
  public final ConstraintLayout rtcmNtripInfo;

  @NonNull
  public final ConstraintLayout rtcmRadioInfo;

  @NonNull
  public final ConstraintLayout rtcmStartStop;

  @NonNull
  public final ConstraintLayout rtcmSwitchMode;

  @NonNull
  public final ConstraintLayout rtcmWizardDeviceInfo;

  @NonNull
  public final ConstraintLayout rtcmWizardExit;

  @NonNull
  public final ConstraintLayout rtcmWizardMap;

  @NonNull
  public final ConstraintLayout rtcmWizardNtrip;

  @NonNull
  public final ConstraintLayout rtcmWizardPosition;

  @NonNull
  public final ConstraintLayout rtcmWizardRadio;

  @NonNull
  public final ConstraintLayout rtcmWizardSave;

  @NonNull
  public final ConstraintLayout rtcmWizardSim;

  /**
   * The only row field whose name has no operationOff, repeater or rtcm prefix. The other 27 rows
   * all carry one of those three.
   */
  @NonNull
  public final ConstraintLayout settings;

  /**
   * The 28 TextView fields start here, one per entry with the tv prefix. They are the last group
   * bind looks up. A layout lacking any earlier view therefore fails before any of these are
   * checked.
   */
  @NonNull
  public final TextView tvOperationOffAbout;

  @NonNull
  public final TextView tvOperationOffDeviceInfo;

  @NonNull
  public final TextView tvOperationOffDisconnect;

  @NonNull
  public final TextView tvRepeaterDeviceInfo;

  @NonNull
  public final TextView tvRepeaterDisconnect;

  @NonNull
  public final TextView tvRepeaterRadioInfo;

  @NonNull
  public final TextView tvRepeaterStartStop;

  @NonNull
  public final TextView tvRepeaterSwitchMode;

  @NonNull
  public final TextView tvRepeaterWizardDeviceInfo;

  @NonNull
  public final TextView tvRepeaterWizardExit;

  @NonNull
  public final TextView tvRepeaterWizardRadio;

  @NonNull
  public final TextView tvRepeaterWizardSave;

  @NonNull
  public final TextView tvRtcmDeviceInfo;

  @NonNull
  public final TextView tvRtcmDisconnect;

  @NonNull
  public final TextView tvRtcmMapInfo;

  @NonNull
  public final TextView tvRtcmNtripInfo;

  @NonNull
  public final TextView tvRtcmRadioInfo;

  @NonNull
  public final TextView tvRtcmStartStop;

  @NonNull
  public final TextView tvRtcmSwitchMode;

  @NonNull
  public final TextView tvRtcmWizardDeviceInfo;

  @NonNull
  public final TextView tvRtcmWizardExit;

  @NonNull
  public final TextView tvRtcmWizardMap;

  @NonNull
  public final TextView tvRtcmWizardNtrip;

  @NonNull
  public final TextView tvRtcmWizardPosition;

  @NonNull
  public final TextView tvRtcmWizardRadio;

  @NonNull
  public final TextView tvRtcmWizardSave;

  @NonNull
  public final TextView tvRtcmWizardSim;

  /**
   * Last field in name order and last constructor parameter. A field added anywhere in this order
   * shifts the position of every argument after it, both in the constructor and in the call at the
   * end of bind.
   */
  @NonNull
  public final TextView tvSettings;

  /**
   * Private, so bind is the only way to get an instance, directly or through inflate, and bind is
   * what guarantees every argument is non-null. The parameters are positional and follow
   * field-name order. Many share a type: 33 ConstraintLayouts, 28 ImageViews and 28 TextViews.
   * Swapping two of the same type still compiles but silently wires each field to the other view.
   * Any change to the field list must be mirrored here, in the assignments below, and in the
   * argument list at the end of bind.
   */
  private OperationMenuBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clNtripRadioInfo, @NonNull ConstraintLayout clOperationOff,
      @NonNull ConstraintLayout clRepeaterInfo, @NonNull ConstraintLayout clRepeaterWizard,
      @NonNull ConstraintLayout clRtcmWizard, @NonNull ImageView ivOperationOffAbout,
      @NonNull ImageView ivOperationOffDeviceInfo, @NonNull ImageView ivOperationOffDisconnect,
      @NonNull ImageView ivRepeaterDeviceInfo, @NonNull ImageView ivRepeaterDisconnect,
      @NonNull ImageView ivRepeaterRadioInfo, @NonNull ImageView ivRepeaterStartStop,
      @NonNull ImageView ivRepeaterSwitchMode, @NonNull ImageView ivRepeaterWizardDeviceInfo,
      @NonNull ImageView ivRepeaterWizardExit, @NonNull ImageView ivRepeaterWizardRadio,
      @NonNull ImageView ivRepeaterWizardSave, @NonNull ImageView ivRtcmDeviceInfo,
      @NonNull ImageView ivRtcmDisconnect, @NonNull ImageView ivRtcmMapInfo,
      @NonNull ImageView ivRtcmNtripInfo, @NonNull ImageView ivRtcmRadioInfo,
      @NonNull ImageView ivRtcmStartStop, @NonNull ImageView ivRtcmSwitchMode,
      @NonNull ImageView ivRtcmWizardDeviceInfo, @NonNull ImageView ivRtcmWizardExit,
      @NonNull ImageView ivRtcmWizardMap, @NonNull ImageView ivRtcmWizardNtrip,
      @NonNull ImageView ivRtcmWizardPosition, @NonNull ImageView ivRtcmWizardRadio,
      @NonNull ImageView ivRtcmWizardSave, @NonNull ImageView ivRtcmWizardSim,
      @NonNull ImageView ivSettings, @NonNull ConstraintLayout operationOffAbout,
      @NonNull ConstraintLayout operationOffDeviceInfo,
      @NonNull ConstraintLayout operationOffDisconnect,
      @NonNull ConstraintLayout repeaterDeviceInfo, @NonNull ConstraintLayout repeaterDisconnect,
      @NonNull ConstraintLayout repeaterRadioInfo, @NonNull ConstraintLayout repeaterStartStop,
      @NonNull ConstraintLayout repeaterSwitchMode,
      @NonNull ConstraintLayout repeaterWizardDeviceInfo,
      @NonNull ConstraintLayout repeaterWizardExit,
      @NonNull ConstraintLayout repeaterWizardRadio,
      @NonNull ConstraintLayout repeaterWizardSave, @NonNull ConstraintLayout rtcmDeviceInfo,
      @NonNull ConstraintLayout rtcmDisconnect, @NonNull ConstraintLayout rtcmMapInfo,
      @NonNull ConstraintLayout rtcmNtripInfo, @NonNull ConstraintLayout rtcmRadioInfo,
      @NonNull ConstraintLayout rtcmStartStop, @NonNull ConstraintLayout rtcmSwitchMode,
      @NonNull ConstraintLayout rtcmWizardDeviceInfo, @NonNull ConstraintLayout rtcmWizardExit,
      @NonNull ConstraintLayout rtcmWizardMap, @NonNull ConstraintLayout rtcmWizardNtrip,
      @NonNull ConstraintLayout rtcmWizardPosition, @NonNull ConstraintLayout rtcmWizardRadio,
      @NonNull ConstraintLayout rtcmWizardSave, @NonNull ConstraintLayout rtcmWizardSim,
      @NonNull ConstraintLayout settings, @NonNull TextView tvOperationOffAbout,
      @NonNull TextView tvOperationOffDeviceInfo, @NonNull TextView tvOperationOffDisconnect,
      @NonNull TextView tvRepeaterDeviceInfo, @NonNull TextView tvRepeaterDisconnect,
      @NonNull TextView tvRepeaterRadioInfo, @NonNull TextView tvRepeaterStartStop,
      @NonNull TextView tvRepeaterSwitchMode, @NonNull TextView tvRepeaterWizardDeviceInfo,
      @NonNull TextView tvRepeaterWizardExit, @NonNull TextView tvRepeaterWizardRadio,
      @NonNull TextView tvRepeaterWizardSave, @NonNull TextView tvRtcmDeviceInfo,
      @NonNull TextView tvRtcmDisconnect, @NonNull TextView tvRtcmMapInfo,
      @NonNull TextView tvRtcmNtripInfo, @NonNull TextView tvRtcmRadioInfo,
      @NonNull TextView tvRtcmStartStop, @NonNull TextView tvRtcmSwitchMode,
      @NonNull TextView tvRtcmWizardDeviceInfo, @NonNull TextView tvRtcmWizardExit,
      @NonNull TextView tvRtcmWizardMap, @NonNull TextView tvRtcmWizardNtrip,
      @NonNull TextView tvRtcmWizardPosition, @NonNull TextView tvRtcmWizardRadio,
      @NonNull TextView tvRtcmWizardSave, @NonNull TextView tvRtcmWizardSim,
      @NonNull TextView tvSettings) {
    // Plain one-to-one assignments with no checks and no copies. The binding stores the exact view
    // objects found in the tree, so changes made through a field apply to the view inside the
    // inflated layout.
    this.rootView = rootView;
    this.clNtripRadioInfo = clNtripRadioInfo;
    this.clOperationOff = clOperationOff;
    this.clRepeaterInfo = clRepeaterInfo;
    this.clRepeaterWizard = clRepeaterWizard;
    this.clRtcmWizard = clRtcmWizard;
    this.ivOperationOffAbout = ivOperationOffAbout;
    this.ivOperationOffDeviceInfo = ivOperationOffDeviceInfo;
    this.ivOperationOffDisconnect = ivOperationOffDisconnect;
    this.ivRepeaterDeviceInfo = ivRepeaterDeviceInfo;
    this.ivRepeaterDisconnect = ivRepeaterDisconnect;
    this.ivRepeaterRadioInfo = ivRepeaterRadioInfo;
    this.ivRepeaterStartStop = ivRepeaterStartStop;
    this.ivRepeaterSwitchMode = ivRepeaterSwitchMode;
    this.ivRepeaterWizardDeviceInfo = ivRepeaterWizardDeviceInfo;
    this.ivRepeaterWizardExit = ivRepeaterWizardExit;
    this.ivRepeaterWizardRadio = ivRepeaterWizardRadio;
    this.ivRepeaterWizardSave = ivRepeaterWizardSave;
    this.ivRtcmDeviceInfo = ivRtcmDeviceInfo;
    this.ivRtcmDisconnect = ivRtcmDisconnect;
    this.ivRtcmMapInfo = ivRtcmMapInfo;
    this.ivRtcmNtripInfo = ivRtcmNtripInfo;
    this.ivRtcmRadioInfo = ivRtcmRadioInfo;
    this.ivRtcmStartStop = ivRtcmStartStop;
    this.ivRtcmSwitchMode = ivRtcmSwitchMode;
    this.ivRtcmWizardDeviceInfo = ivRtcmWizardDeviceInfo;
    this.ivRtcmWizardExit = ivRtcmWizardExit;
    this.ivRtcmWizardMap = ivRtcmWizardMap;
    this.ivRtcmWizardNtrip = ivRtcmWizardNtrip;
    this.ivRtcmWizardPosition = ivRtcmWizardPosition;
    this.ivRtcmWizardRadio = ivRtcmWizardRadio;
    this.ivRtcmWizardSave = ivRtcmWizardSave;
    this.ivRtcmWizardSim = ivRtcmWizardSim;
    this.ivSettings = ivSettings;
    this.operationOffAbout = operationOffAbout;
    this.operationOffDeviceInfo = operationOffDeviceInfo;
    this.operationOffDisconnect = operationOffDisconnect;
    this.repeaterDeviceInfo = repeaterDeviceInfo;
    this.repeaterDisconnect = repeaterDisconnect;
    this.repeaterRadioInfo = repeaterRadioInfo;
    this.repeaterStartStop = repeaterStartStop;
    this.repeaterSwitchMode = repeaterSwitchMode;
    this.repeaterWizardDeviceInfo = repeaterWizardDeviceInfo;
    this.repeaterWizardExit = repeaterWizardExit;
    this.repeaterWizardRadio = repeaterWizardRadio;
    this.repeaterWizardSave = repeaterWizardSave;
    this.rtcmDeviceInfo = rtcmDeviceInfo;
    this.rtcmDisconnect = rtcmDisconnect;
    this.rtcmMapInfo = rtcmMapInfo;
    this.rtcmNtripInfo = rtcmNtripInfo;
    this.rtcmRadioInfo = rtcmRadioInfo;
    this.rtcmStartStop = rtcmStartStop;
    this.rtcmSwitchMode = rtcmSwitchMode;
    this.rtcmWizardDeviceInfo = rtcmWizardDeviceInfo;
    this.rtcmWizardExit = rtcmWizardExit;
    this.rtcmWizardMap = rtcmWizardMap;
    this.rtcmWizardNtrip = rtcmWizardNtrip;
    this.rtcmWizardPosition = rtcmWizardPosition;
    this.rtcmWizardRadio = rtcmWizardRadio;
    this.rtcmWizardSave = rtcmWizardSave;
    this.rtcmWizardSim = rtcmWizardSim;
    this.settings = settings;
    this.tvOperationOffAbout = tvOperationOffAbout;
    this.tvOperationOffDeviceInfo = tvOperationOffDeviceInfo;
    this.tvOperationOffDisconnect = tvOperationOffDisconnect;
    this.tvRepeaterDeviceInfo = tvRepeaterDeviceInfo;
    this.tvRepeaterDisconnect = tvRepeaterDisconnect;
    this.tvRepeaterRadioInfo = tvRepeaterRadioInfo;
    this.tvRepeaterStartStop = tvRepeaterStartStop;
    this.tvRepeaterSwitchMode = tvRepeaterSwitchMode;
    this.tvRepeaterWizardDeviceInfo = tvRepeaterWizardDeviceInfo;
    this.tvRepeaterWizardExit = tvRepeaterWizardExit;
    this.tvRepeaterWizardRadio = tvRepeaterWizardRadio;
    this.tvRepeaterWizardSave = tvRepeaterWizardSave;
    this.tvRtcmDeviceInfo = tvRtcmDeviceInfo;
    this.tvRtcmDisconnect = tvRtcmDisconnect;
    this.tvRtcmMapInfo = tvRtcmMapInfo;
    this.tvRtcmNtripInfo = tvRtcmNtripInfo;
    this.tvRtcmRadioInfo = tvRtcmRadioInfo;
    this.tvRtcmStartStop = tvRtcmStartStop;
    this.tvRtcmSwitchMode = tvRtcmSwitchMode;
    this.tvRtcmWizardDeviceInfo = tvRtcmWizardDeviceInfo;
    this.tvRtcmWizardExit = tvRtcmWizardExit;
    this.tvRtcmWizardMap = tvRtcmWizardMap;
    this.tvRtcmWizardNtrip = tvRtcmWizardNtrip;
    this.tvRtcmWizardPosition = tvRtcmWizardPosition;
    this.tvRtcmWizardRadio = tvRtcmWizardRadio;
    this.tvRtcmWizardSave = tvRtcmWizardSave;
    this.tvRtcmWizardSim = tvRtcmWizardSim;
    // Construction ends after the assignments, with no listeners or other setup. Each view keeps
    // whatever state the layout gave it until a caller changes it through these fields.
    this.tvSettings = tvSettings;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower return type FrameLayout, which a covariant
   * override allows. It returns the stored root on every call, and all other fields of the binding
   * are views found beneath it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and without attaching. With no parent, the
   * inflater has no container from which to build LayoutParams. Any layout attributes on the root
   * element of operation_menu are therefore not turned into LayoutParams. Use the three-argument
   * form when the view is meant for a known ViewGroup.
   */
  @NonNull
  public static OperationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). Because attachToParent is false, the null
    // parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.operation_menu, adds it to parent if asked, then binds. Calling it with
   * attachToParent true and a null parent throws a NullPointerException at parent.addView, after
   * inflation has already happened. If the layout lacks a required view, the failure comes inside
   * bind, after any attach. In that case parent already holds the new view even though no binding
   * is returned.
   */
  @NonNull
  public static OperationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller wants the view attached. Passing parent
    // still lets the inflater build LayoutParams that suit the parent's type. With false, the
    // returned View is the layout's own root rather than parent, and that root is what bind needs
    // to receive.
    View root = inflater.inflate(R.layout.operation_menu, parent, false);
    // Attaching is done by hand after inflation so that root stays the inflated view.
    // addView(View) uses the LayoutParams the inflater already set from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. bind does not care whether root has a parent, only about the
    // views beneath it.
    return bind(root);
  }

  /**
   * Turns an existing view tree, whose top is the operation_menu root, into a binding. It runs one
   * lookup per field, 89 in all, each searching beneath rootView, and stops at the first null. It
   * also has two runtime type requirements. Each ID must resolve to a view of its field's type,
   * because the generic result of findChildViewById is cast at each assignment and a wrong type
   * throws ClassCastException there. rootView itself must be a FrameLayout, which is checked only
   * by the cast at the very end.
   */
  @NonNull
  public static OperationMenuBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the first missing view can be named in the exception.
    int id;
    // Labeled block used as the single exit for every failure. Any break jumps straight past the
    // block with the failing ID left in id, and the return at the end of the block is the only
    // normal way out. Java's definite-assignment rule is met because id is always set before any
    // break can run.
    missingId: {
      // Lookups run in field-name order: the cl containers, then the iv images, then the entry
      // rows from operationOff through settings, then the tv labels. Only the first absent ID is
      // reported. A layout lacking both cl_rtcm_wizard and tv_settings fails naming
      // cl_rtcm_wizard, and tv_settings only surfaces once the first is present.
      id = R.id.cl_ntrip_radio_info;
      // ViewBindings.findChildViewById searches the children of rootView and everything below
      // them, but never matches rootView itself. Giving the root one of these IDs therefore does
      // not satisfy its lookup. If rootView is not a ViewGroup at all, this first lookup already
      // returns null. Such a view is then reported as lacking cl_ntrip_radio_info rather than as a
      // root of the wrong type.
      ConstraintLayout clNtripRadioInfo = ViewBindings.findChildViewById(rootView, id);
      if (clNtripRadioInfo == null) {
        break missingId;
      }

      id = R.id.cl_operation_off;
      ConstraintLayout clOperationOff = ViewBindings.findChildViewById(rootView, id);
      if (clOperationOff == null) {
        break missingId;
      }

      id = R.id.cl_repeater_info;
      ConstraintLayout clRepeaterInfo = ViewBindings.findChildViewById(rootView, id);
      if (clRepeaterInfo == null) {
        break missingId;
      }

      id = R.id.cl_repeater_wizard;
      ConstraintLayout clRepeaterWizard = ViewBindings.findChildViewById(rootView, id);
      if (clRepeaterWizard == null) {
        break missingId;
      }

      id = R.id.cl_rtcm_wizard;
      ConstraintLayout clRtcmWizard = ViewBindings.findChildViewById(rootView, id);
      if (clRtcmWizard == null) {
        break missingId;
      }

      // The ImageView lookups start here. Each result is assigned to an ImageView variable. An ID
      // that exists but belongs to a view of an unrelated type, such as a plain TextView, throws
      // ClassCastException on this assignment instead of taking the break path.
      id = R.id.iv_operation_off_about;
      ImageView ivOperationOffAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationOffAbout == null) {
        break missingId;
      }

      id = R.id.iv_operation_off_device_info;
      ImageView ivOperationOffDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationOffDeviceInfo == null) {
        break missingId;
      }

      id = R.id.iv_operation_off_disconnect;
      ImageView ivOperationOffDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationOffDisconnect == null) {
        break missingId;
      }

      id = R.id.iv_repeater_device_info;
      ImageView ivRepeaterDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeaterDeviceInfo == null) {
        break missingId;
      }

      id = R.id.iv_repeater_disconnect;
      ImageView ivRepeaterDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeaterDisconnect == null) {
        break missingId;
      }

      id = R.id.iv_repeater_radio_info;
      ImageView ivRepeaterRadioInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeaterRadioInfo == null) {
        break missingId;
      }

      id = R.id.iv_repeater_start_stop;
      ImageView ivRepeaterStartStop = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeaterStartStop == null) {
        break missingId;
      }

      id = R.id.iv_repeater_switch_mode;
      ImageView ivRepeaterSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeaterSwitchMode == null) {
        break missingId;
      }

      id = R.id.iv_repeater_wizard_device_info;
      ImageView ivRepeaterWizardDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeaterWizardDeviceInfo == null) {
        break missingId;
      }

      id = R.id.iv_repeater_wizard_exit;
      ImageView ivRepeaterWizardExit = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeaterWizardExit == null) {
        break missingId;
      }

      id = R.id.iv_repeater_wizard_radio;
      ImageView ivRepeaterWizardRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeaterWizardRadio == null) {
        break missingId;
      }

      id = R.id.iv_repeater_wizard_save;
      ImageView ivRepeaterWizardSave = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeaterWizardSave == null) {
        break missingId;
      }

      id = R.id.iv_rtcm_device_info;
      ImageView ivRtcmDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcmDeviceInfo == null) {
        break missingId;
      }

      id = R.id.iv_rtcm_disconnect;
      ImageView ivRtcmDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcmDisconnect == null) {
        break missingId;
      }

      id = R.id.iv_rtcm_map_info;
      ImageView ivRtcmMapInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcmMapInfo == null) {
        break missingId;
      }

      id = R.id.iv_rtcm_ntrip_info;
      ImageView ivRtcmNtripInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcmNtripInfo == null) {
        break missingId;
      }

      id = R.id.iv_rtcm_radio_info;
      ImageView ivRtcmRadioInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcmRadioInfo == null) {
        break missingId;
      }

      id = R.id.iv_rtcm_start_stop;
      ImageView ivRtcmStartStop = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcmStartStop == null) {
        break missingId;
      }

      id = R.id.iv_rtcm_switch_mode;
      ImageView ivRtcmSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcmSwitchMode == null) {
        break missingId;
      }

      id = R.id.iv_rtcm_wizard_device_info;
      ImageView ivRtcmWizardDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcmWizardDeviceInfo == null) {
        break missingId;
      }

      id = R.id.iv_rtcm_wizard_exit;
      ImageView ivRtcmWizardExit = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcmWizardExit == null) {
        break missingId;
      }

      id = R.id.iv_rtcm_wizard_map;
      ImageView ivRtcmWizardMap = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcmWizardMap == null) {
        break missingId;
      }

      id = R.id.iv_rtcm_wizard_ntrip;
      ImageView ivRtcmWizardNtrip = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcmWizardNtrip == null) {
        break missingId;
      }

      id = R.id.iv_rtcm_wizard_position;
      ImageView ivRtcmWizardPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcmWizardPosition == null) {
        break missingId;
      }

      id = R.id.iv_rtcm_wizard_radio;
      ImageView ivRtcmWizardRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcmWizardRadio == null) {
        break missingId;
      }

      id = R.id.iv_rtcm_wizard_save;
      ImageView ivRtcmWizardSave = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcmWizardSave == null) {
        break missingId;
      }

      id = R.id.iv_rtcm_wizard_sim;
      ImageView ivRtcmWizardSim = ViewBindings.findChildViewById(rootView, id);
      if (ivRtcmWizardSim == null) {
        break missingId;
      }

      // Worked case: a layout holding the first 32 views but no iv_settings gets here with every
      // earlier local non-null. id is set to R.id.iv_settings, the lookup returns null, and the
      // break leaves id holding that value. The code after the block then throws with the resource
      // name of iv_settings in the message, and no binding is created.
      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      // The entry-row lookups start here. Their IDs are separate from the five cl container IDs
      // looked up first, even though all of them bind to ConstraintLayout variables.
      id = R.id.operation_off_about;
      ConstraintLayout operationOffAbout = ViewBindings.findChildViewById(rootView, id);
      if (operationOffAbout == null) {
        break missingId;
      }

      id = R.id.operation_off_device_info;
      ConstraintLayout operationOffDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (operationOffDeviceInfo == null) {
        break missingId;
      }

      id = R.id.operation_off_disconnect;
      ConstraintLayout operationOffDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (operationOffDisconnect == null) {
        break missingId;
      }

      id = R.id.repeater_device_info;
      ConstraintLayout repeaterDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (repeaterDeviceInfo == null) {
        break missingId;
      }

      id = R.id.repeater_disconnect;
      ConstraintLayout repeaterDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (repeaterDisconnect == null) {
        break missingId;
      }

      id = R.id.repeater_radio_info;
      ConstraintLayout repeaterRadioInfo = ViewBindings.findChildViewById(rootView, id);
      if (repeaterRadioInfo == null) {
        break missingId;
      }

      id = R.id.repeater_start_stop;
      ConstraintLayout repeaterStartStop = ViewBindings.findChildViewById(rootView, id);
      if (repeaterStartStop == null) {
        break missingId;
      }

      id = R.id.repeater_switch_mode;
      ConstraintLayout repeaterSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (repeaterSwitchMode == null) {
        break missingId;
      }

      id = R.id.repeater_wizard_device_info;
      ConstraintLayout repeaterWizardDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (repeaterWizardDeviceInfo == null) {
        break missingId;
      }

      id = R.id.repeater_wizard_exit;
      ConstraintLayout repeaterWizardExit = ViewBindings.findChildViewById(rootView, id);
      if (repeaterWizardExit == null) {
        break missingId;
      }

      id = R.id.repeater_wizard_radio;
      ConstraintLayout repeaterWizardRadio = ViewBindings.findChildViewById(rootView, id);
      if (repeaterWizardRadio == null) {
        break missingId;
      }

      id = R.id.repeater_wizard_save;
      ConstraintLayout repeaterWizardSave = ViewBindings.findChildViewById(rootView, id);
      if (repeaterWizardSave == null) {
        break missingId;
      }

      id = R.id.rtcm_device_info;
      ConstraintLayout rtcmDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (rtcmDeviceInfo == null) {
        break missingId;
      }

      id = R.id.rtcm_disconnect;
      ConstraintLayout rtcmDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (rtcmDisconnect == null) {
        break missingId;
      }

      id = R.id.rtcm_map_info;
      ConstraintLayout rtcmMapInfo = ViewBindings.findChildViewById(rootView, id);
      if (rtcmMapInfo == null) {
        break missingId;
      }

      id = R.id.rtcm_ntrip_info;
      ConstraintLayout rtcmNtripInfo = ViewBindings.findChildViewById(rootView, id);
      if (rtcmNtripInfo == null) {
        break missingId;
      }

      id = R.id.rtcm_radio_info;
      ConstraintLayout rtcmRadioInfo = ViewBindings.findChildViewById(rootView, id);
      if (rtcmRadioInfo == null) {
        break missingId;
      }

      id = R.id.rtcm_start_stop;
      ConstraintLayout rtcmStartStop = ViewBindings.findChildViewById(rootView, id);
      if (rtcmStartStop == null) {
        break missingId;
      }

      id = R.id.rtcm_switch_mode;
      ConstraintLayout rtcmSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (rtcmSwitchMode == null) {
        break missingId;
      }

      id = R.id.rtcm_wizard_device_info;
      ConstraintLayout rtcmWizardDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (rtcmWizardDeviceInfo == null) {
        break missingId;
      }

      id = R.id.rtcm_wizard_exit;
      ConstraintLayout rtcmWizardExit = ViewBindings.findChildViewById(rootView, id);
      if (rtcmWizardExit == null) {
        break missingId;
      }

      id = R.id.rtcm_wizard_map;
      ConstraintLayout rtcmWizardMap = ViewBindings.findChildViewById(rootView, id);
      if (rtcmWizardMap == null) {
        break missingId;
      }

      id = R.id.rtcm_wizard_ntrip;
      ConstraintLayout rtcmWizardNtrip = ViewBindings.findChildViewById(rootView, id);
      if (rtcmWizardNtrip == null) {
        break missingId;
      }

      id = R.id.rtcm_wizard_position;
      ConstraintLayout rtcmWizardPosition = ViewBindings.findChildViewById(rootView, id);
      if (rtcmWizardPosition == null) {
        break missingId;
      }

      id = R.id.rtcm_wizard_radio;
      ConstraintLayout rtcmWizardRadio = ViewBindings.findChildViewById(rootView, id);
      if (rtcmWizardRadio == null) {
        break missingId;
      }

      id = R.id.rtcm_wizard_save;
      ConstraintLayout rtcmWizardSave = ViewBindings.findChildViewById(rootView, id);
      if (rtcmWizardSave == null) {
        break missingId;
      }

      id = R.id.rtcm_wizard_sim;
      ConstraintLayout rtcmWizardSim = ViewBindings.findChildViewById(rootView, id);
      if (rtcmWizardSim == null) {
        break missingId;
      }

      // Last ConstraintLayout lookup. Its ID is the only row ID without an operation_off_,
      // repeater_ or rtcm_ prefix.
      id = R.id.settings;
      ConstraintLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // The TextView lookups, the last 28, start here. Reaching this point means all 61 earlier
      // views were found with the expected types.
      id = R.id.tv_operation_off_about;
      TextView tvOperationOffAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationOffAbout == null) {
        break missingId;
      }

      id = R.id.tv_operation_off_device_info;
      TextView tvOperationOffDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationOffDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_operation_off_disconnect;
      TextView tvOperationOffDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationOffDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_repeater_device_info;
      TextView tvRepeaterDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeaterDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_repeater_disconnect;
      TextView tvRepeaterDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeaterDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_repeater_radio_info;
      TextView tvRepeaterRadioInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeaterRadioInfo == null) {
        break missingId;
      }

      id = R.id.tv_repeater_start_stop;
      TextView tvRepeaterStartStop = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeaterStartStop == null) {
        break missingId;
      }

      id = R.id.tv_repeater_switch_mode;
      TextView tvRepeaterSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeaterSwitchMode == null) {
        break missingId;
      }

      id = R.id.tv_repeater_wizard_device_info;
      TextView tvRepeaterWizardDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeaterWizardDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_repeater_wizard_exit;
      TextView tvRepeaterWizardExit = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeaterWizardExit == null) {
        break missingId;
      }

      id = R.id.tv_repeater_wizard_radio;
      TextView tvRepeaterWizardRadio = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeaterWizardRadio == null) {
        break missingId;
      }

      id = R.id.tv_repeater_wizard_save;
      TextView tvRepeaterWizardSave = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeaterWizardSave == null) {
        break missingId;
      }

      id = R.id.tv_rtcm_device_info;
      TextView tvRtcmDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcmDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_rtcm_disconnect;
      TextView tvRtcmDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcmDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_rtcm_map_info;
      TextView tvRtcmMapInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcmMapInfo == null) {
        break missingId;
      }

      id = R.id.tv_rtcm_ntrip_info;
      TextView tvRtcmNtripInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcmNtripInfo == null) {
        break missingId;
      }

      id = R.id.tv_rtcm_radio_info;
      TextView tvRtcmRadioInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcmRadioInfo == null) {
        break missingId;
      }

      id = R.id.tv_rtcm_start_stop;
      TextView tvRtcmStartStop = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcmStartStop == null) {
        break missingId;
      }

      id = R.id.tv_rtcm_switch_mode;
      TextView tvRtcmSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcmSwitchMode == null) {
        break missingId;
      }

      id = R.id.tv_rtcm_wizard_device_info;
      TextView tvRtcmWizardDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcmWizardDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_rtcm_wizard_exit;
      TextView tvRtcmWizardExit = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcmWizardExit == null) {
        break missingId;
      }

      id = R.id.tv_rtcm_wizard_map;
      TextView tvRtcmWizardMap = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcmWizardMap == null) {
        break missingId;
      }

      id = R.id.tv_rtcm_wizard_ntrip;
      TextView tvRtcmWizardNtrip = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcmWizardNtrip == null) {
        break missingId;
      }

      id = R.id.tv_rtcm_wizard_position;
      TextView tvRtcmWizardPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcmWizardPosition == null) {
        break missingId;
      }

      id = R.id.tv_rtcm_wizard_radio;
      TextView tvRtcmWizardRadio = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcmWizardRadio == null) {
        break missingId;
      }

      id = R.id.tv_rtcm_wizard_save;
      TextView tvRtcmWizardSave = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcmWizardSave == null) {
        break missingId;
      }

      id = R.id.tv_rtcm_wizard_sim;
      TextView tvRtcmWizardSim = ViewBindings.findChildViewById(rootView, id);
      if (tvRtcmWizardSim == null) {
        break missingId;
      }

      // Final lookup. Once tv_settings is found, every local is non-null, so the constructor call
      // below never receives a null.
      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order exactly. The FrameLayout cast
      // runs only after all 89 lookups succeed. A root of another ViewGroup type is therefore
      // reported by a ClassCastException here, not by the missing-view message, and only when the
      // layout is otherwise complete.
      return new OperationMenuBinding((FrameLayout) rootView, clNtripRadioInfo, clOperationOff,
          clRepeaterInfo, clRepeaterWizard, clRtcmWizard, ivOperationOffAbout,
          ivOperationOffDeviceInfo, ivOperationOffDisconnect, ivRepeaterDeviceInfo,
          ivRepeaterDisconnect, ivRepeaterRadioInfo, ivRepeaterStartStop, ivRepeaterSwitchMode,
          ivRepeaterWizardDeviceInfo, ivRepeaterWizardExit, ivRepeaterWizardRadio,
          ivRepeaterWizardSave, ivRtcmDeviceInfo, ivRtcmDisconnect, ivRtcmMapInfo, ivRtcmNtripInfo,
          ivRtcmRadioInfo, ivRtcmStartStop, ivRtcmSwitchMode, ivRtcmWizardDeviceInfo,
          ivRtcmWizardExit, ivRtcmWizardMap, ivRtcmWizardNtrip, ivRtcmWizardPosition,
          ivRtcmWizardRadio, ivRtcmWizardSave, ivRtcmWizardSim, ivSettings, operationOffAbout,
          operationOffDeviceInfo, operationOffDisconnect, repeaterDeviceInfo, repeaterDisconnect,
          repeaterRadioInfo, repeaterStartStop, repeaterSwitchMode, repeaterWizardDeviceInfo,
          repeaterWizardExit, repeaterWizardRadio, repeaterWizardSave, rtcmDeviceInfo, rtcmDisconnect,
          rtcmMapInfo, rtcmNtripInfo, rtcmRadioInfo, rtcmStartStop, rtcmSwitchMode,
          rtcmWizardDeviceInfo, rtcmWizardExit, rtcmWizardMap, rtcmWizardNtrip, rtcmWizardPosition,
          rtcmWizardRadio, rtcmWizardSave, rtcmWizardSim, settings, tvOperationOffAbout,
          tvOperationOffDeviceInfo, tvOperationOffDisconnect, tvRepeaterDeviceInfo,
          tvRepeaterDisconnect, tvRepeaterRadioInfo, tvRepeaterStartStop, tvRepeaterSwitchMode,
          tvRepeaterWizardDeviceInfo, tvRepeaterWizardExit, tvRepeaterWizardRadio,
          tvRepeaterWizardSave, tvRtcmDeviceInfo, tvRtcmDisconnect, tvRtcmMapInfo, tvRtcmNtripInfo,
          tvRtcmRadioInfo, tvRtcmStartStop, tvRtcmSwitchMode, tvRtcmWizardDeviceInfo,
          tvRtcmWizardExit, tvRtcmWizardMap, tvRtcmWizardNtrip, tvRtcmWizardPosition,
          tvRtcmWizardRadio, tvRtcmWizardSave, tvRtcmWizardSim, tvSettings);
    }
    // Reached only through a break, with id holding the ID of the first view that was not found.
    // getResourceName turns that integer into a readable name of the form package:id/entry, which
    // for the iv_settings case above ends in id/iv_settings. The message can then point at the
    // layout entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked NullPointerException, so callers of bind and inflate are not forced to
    // handle it. Code that wants to recover from an incomplete layout has to catch this type. The
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
