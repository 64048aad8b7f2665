/*
 * Binds the views of the fragment_device_info layout to typed fields, so callers read them without
 * repeated ID lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated view straight to bind. bind searches the
 * view tree for eleven card containers and eleven value views, ten TextViews and one ImageView. It
 * then passes them, with the root cast to ConstraintLayout, to the private constructor, so a
 * binding exists only when every lookup succeeded. If any lookup fails, it throws instead of
 * returning a partial binding.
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

import com.google.android.material.card.MaterialCardView;

import net.ralnetra.rnap.R;

/**
 * Holds no state beyond the view references captured in bind; the fields are final, so if a view
 * in the tree is later replaced, the field still points at the old one.
 */
public final class FragmentDeviceInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The card fields share name suffixes with the device* value fields declared below, but bind
   * looks up each card and each value view by its own ID, not through one another.
   */
  @NonNull
  public final MaterialCardView cardApn;

  @NonNull
  public final MaterialCardView cardBattery;

  @NonNull
  public final MaterialCardView cardDeviceInfo;

  @NonNull
  public final MaterialCardView cardFw;

  @NonNull
  public final MaterialCardView cardNetwork;

  @NonNull
  public final MaterialCardView cardPartNumber;

  @NonNull
  public final MaterialCardView cardProductDate;

  @NonNull
  public final MaterialCardView cardSerialNumber;

  @NonNull
  public final MaterialCardView cardSignal;

  @NonNull
  public final MaterialCardView cardSimStatus;

  @NonNull
  public final MaterialCardView cardSnr;

  @NonNull
  public final TextView deviceApn;

  @NonNull
  public final TextView deviceBattery;

  @NonNull
  public final TextView deviceFw;

  @NonNull
  public final TextView deviceModel;

  @NonNull
  public final TextView deviceNetwork;

  @NonNull
  public final TextView devicePartNumber;

  @NonNull
  public final TextView deviceProductDate;

  @NonNull
  public final TextView deviceSerialNumber;

  /**
   * The only ImageView among the device* fields, so callers update it through ImageView methods
   * rather than setText.
   */
  @NonNull
  public final ImageView deviceSignal;

  @NonNull
  public final TextView deviceSimStatus;

  @NonNull
  public final TextView deviceSnr;

  private FragmentDeviceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardApn, @NonNull MaterialCardView cardBattery,
      @NonNull MaterialCardView cardDeviceInfo, @NonNull MaterialCardView cardFw,
      @NonNull MaterialCardView cardNetwork, @NonNull MaterialCardView cardPartNumber,
      @NonNull MaterialCardView cardProductDate, @NonNull MaterialCardView cardSerialNumber,
      @NonNull MaterialCardView cardSignal, @NonNull MaterialCardView cardSimStatus,
      @NonNull MaterialCardView cardSnr, @NonNull TextView deviceApn,
      @NonNull TextView deviceBattery, @NonNull TextView deviceFw, @NonNull TextView deviceModel,
      @NonNull TextView deviceNetwork, @NonNull TextView devicePartNumber,
      @NonNull TextView deviceProductDate, @NonNull TextView deviceSerialNumber,
      @NonNull ImageView deviceSignal, @NonNull TextView deviceSimStatus,
      @NonNull TextView deviceSnr) {
    this.rootView = rootView;
    this.cardApn = cardApn;
    this.cardBattery = cardBattery;
    this.cardDeviceInfo = cardDeviceInfo;
    this.cardFw = cardFw;
    this.cardNetwork = cardNetwork;
    this.cardPartNumber = cardPartNumber;
    this.cardProductDate = cardProductDate;
    this.cardSerialNumber = cardSerialNumber;
    this.cardSignal = cardSignal;
    this.cardSimStatus = cardSimStatus;
    this.cardSnr = cardSnr;
    this.deviceApn = deviceApn;
    this.deviceBattery = deviceBattery;
    this.deviceFw = deviceFw;
    this.deviceModel = deviceModel;
    this.deviceNetwork = deviceNetwork;
    this.devicePartNumber = devicePartNumber;
    this.deviceProductDate = deviceProductDate;
    this.deviceSerialNumber = deviceSerialNumber;
    this.deviceSignal = deviceSignal;
    this.deviceSimStatus = deviceSimStatus;
    this.deviceSnr = deviceSnr;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the root of the XML have no container
   * to resolve against; use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent, while the
    // parent still supplies the root's layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_device_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the 22 required IDs; rootView itself must be a
   * ConstraintLayout, or the cast at the return throws ClassCastException after all lookups have
   * passed.
   */
  @NonNull
  public static FragmentDeviceInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed null check breaks out of this labeled block, skipping the return and leaving id set
    // to the lookup that failed. For example, if card_apn and card_battery are found but
    // card_device_info is not, id holds R.id.card_device_info when control reaches the throw.
    missingId: {
      id = R.id.card_apn;
      // findChildViewById searches below rootView and returns null when no child carries the ID;
      // the check right after turns that null into a break.
      MaterialCardView cardApn = ViewBindings.findChildViewById(rootView, id);
      if (cardApn == null) {
        break missingId;
      }

      id = R.id.card_battery;
      MaterialCardView cardBattery = ViewBindings.findChildViewById(rootView, id);
      if (cardBattery == null) {
        break missingId;
      }

      id = R.id.card_device_info;
      MaterialCardView cardDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardDeviceInfo == null) {
        break missingId;
      }

      id = R.id.card_fw;
      MaterialCardView cardFw = ViewBindings.findChildViewById(rootView, id);
      if (cardFw == null) {
        break missingId;
      }

      id = R.id.card_network;
      MaterialCardView cardNetwork = ViewBindings.findChildViewById(rootView, id);
      if (cardNetwork == null) {
        break missingId;
      }

      id = R.id.card_part_number;
      MaterialCardView cardPartNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardPartNumber == null) {
        break missingId;
      }

      id = R.id.card_product_date;
      MaterialCardView cardProductDate = ViewBindings.findChildViewById(rootView, id);
      if (cardProductDate == null) {
        break missingId;
      }

      id = R.id.card_serial_number;
      MaterialCardView cardSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardSerialNumber == null) {
        break missingId;
      }

      id = R.id.card_signal;
      MaterialCardView cardSignal = ViewBindings.findChildViewById(rootView, id);
      if (cardSignal == null) {
        break missingId;
      }

      id = R.id.card_sim_status;
      MaterialCardView cardSimStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardSimStatus == null) {
        break missingId;
      }

      id = R.id.card_snr;
      MaterialCardView cardSnr = ViewBindings.findChildViewById(rootView, id);
      if (cardSnr == null) {
        break missingId;
      }

      id = R.id.device_apn;
      TextView deviceApn = ViewBindings.findChildViewById(rootView, id);
      if (deviceApn == null) {
        break missingId;
      }

      id = R.id.device_battery;
      TextView deviceBattery = ViewBindings.findChildViewById(rootView, id);
      if (deviceBattery == null) {
        break missingId;
      }

      id = R.id.device_fw;
      TextView deviceFw = ViewBindings.findChildViewById(rootView, id);
      if (deviceFw == null) {
        break missingId;
      }

      id = R.id.device_model;
      TextView deviceModel = ViewBindings.findChildViewById(rootView, id);
      if (deviceModel == null) {
        break missingId;
      }

      id = R.id.device_network;
      TextView deviceNetwork = ViewBindings.findChildViewById(rootView, id);
      if (deviceNetwork == null) {
        break missingId;
      }

      id = R.id.device_part_number;
      TextView devicePartNumber = ViewBindings.findChildViewById(rootView, id);
      if (devicePartNumber == null) {
        break missingId;
      }

      id = R.id.device_product_date;
      TextView deviceProductDate = ViewBindings.findChildViewById(rootView, id);
      if (deviceProductDate == null) {
        break missingId;
      }

      id = R.id.device_serial_number;
      TextView deviceSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (deviceSerialNumber == null) {
        break missingId;
      }

      id = R.id.device_signal;
      // Typed as ImageView; a view found under this ID that is not an ImageView fails here with
      // ClassCastException, not with the missing-view message.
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

      // The argument order must match the constructor's parameter list, so adding a view means
      // extending the fields, the constructor and this call together.
      return new FragmentDeviceInfoBinding((ConstraintLayout) rootView, cardApn, cardBattery,
          cardDeviceInfo, cardFw, cardNetwork, cardPartNumber, cardProductDate, cardSerialNumber,
          cardSignal, cardSimStatus, cardSnr, deviceApn, deviceBattery, deviceFw, deviceModel,
          deviceNetwork, devicePartNumber, deviceProductDate, deviceSerialNumber, deviceSignal,
          deviceSimStatus, deviceSnr);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so if only card_snr
    // is absent, the message ends in id/card_snr.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout that lacks a required view surfaces as that
    // exception type to callers of inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
