/*
 * Binds the views of the fragment_gps layout: two MaterialButtons, three TextViews with
 * btn-prefixed names, the height, latitude and longitude EditText inputs with their cards, a
 * manual-position card and two dividers. Both inflate overloads build the view tree and hand it to
 * bind. bind finds all fourteen views under the root and only then calls the private constructor.
 * The first view it cannot find aborts the binding with an exception naming that ID.
 */
package net.ralnetra.rnap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import net.ralnetra.rnap.R;

public final class FragmentGpsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  /**
   * Declared as TextView despite the btn prefix, so only TextView members are reachable through
   * this field without a cast.
   */
  @NonNull
  public final TextView btnGetFromController;

  @NonNull
  public final TextView btnGetFromDevice;

  @NonNull
  public final TextView btnManual;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialCardView cardHeight;

  @NonNull
  public final MaterialCardView cardLatitude;

  @NonNull
  public final MaterialCardView cardLongitude;

  @NonNull
  public final MaterialCardView cardManualPosition;

  /**
   * The three coordinate inputs are EditText, unlike the TextView fields with the same IDs in the
   * map bindings, so their text can be typed and read back.
   */
  @NonNull
  public final EditText height;

  @NonNull
  public final EditText latitude;

  @NonNull
  public final EditText longitude;

  /**
   * The dividers are typed as plain View, so only View methods are available on them.
   */
  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  /**
   * Reached only from bind, once all fourteen lookups have succeeded.
   */
  private FragmentGpsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBack,
      @NonNull TextView btnGetFromController, @NonNull TextView btnGetFromDevice,
      @NonNull TextView btnManual, @NonNull MaterialButton btnNext,
      @NonNull MaterialCardView cardHeight, @NonNull MaterialCardView cardLatitude,
      @NonNull MaterialCardView cardLongitude, @NonNull MaterialCardView cardManualPosition,
      @NonNull EditText height, @NonNull EditText latitude, @NonNull EditText longitude,
      @NonNull View viewDivider1, @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGetFromController = btnGetFromController;
    this.btnGetFromDevice = btnGetFromDevice;
    this.btnManual = btnManual;
    this.btnNext = btnNext;
    this.cardHeight = cardHeight;
    this.cardLatitude = cardLatitude;
    this.cardLongitude = cardLongitude;
    this.cardManualPosition = cardManualPosition;
    this.height = height;
    this.latitude = latitude;
    this.longitude = longitude;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGpsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself, which is what bind needs; parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_gps, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGpsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed check breaks out of this block with id left on the missing view. For example, if
    // btn_back is found and btn_get_from_controller is not, id is R.id.btn_get_from_controller
    // when the throw is reached.
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_get_from_controller;
      // A view found under this ID that is not a TextView raises ClassCastException at this
      // assignment instead of reaching the missing-ID report.
      TextView btnGetFromController = ViewBindings.findChildViewById(rootView, id);
      if (btnGetFromController == null) {
        break missingId;
      }

      id = R.id.btn_get_from_device;
      TextView btnGetFromDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnGetFromDevice == null) {
        break missingId;
      }

      id = R.id.btn_manual;
      TextView btnManual = ViewBindings.findChildViewById(rootView, id);
      if (btnManual == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.card_height;
      MaterialCardView cardHeight = ViewBindings.findChildViewById(rootView, id);
      if (cardHeight == null) {
        break missingId;
      }

      id = R.id.card_latitude;
      MaterialCardView cardLatitude = ViewBindings.findChildViewById(rootView, id);
      if (cardLatitude == null) {
        break missingId;
      }

      id = R.id.card_longitude;
      MaterialCardView cardLongitude = ViewBindings.findChildViewById(rootView, id);
      if (cardLongitude == null) {
        break missingId;
      }

      id = R.id.card_manual_position;
      MaterialCardView cardManualPosition = ViewBindings.findChildViewById(rootView, id);
      if (cardManualPosition == null) {
        break missingId;
      }

      // The IDs height, latitude and longitude also occur in the map layouts; this lookup searches
      // only the tree passed to bind, so it finds whichever of them that tree contains.
      id = R.id.height;
      EditText height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.latitude;
      EditText latitude = ViewBindings.findChildViewById(rootView, id);
      if (latitude == null) {
        break missingId;
      }

      id = R.id.longitude;
      EditText longitude = ViewBindings.findChildViewById(rootView, id);
      if (longitude == null) {
        break missingId;
      }

      id = R.id.view_divider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentGpsBinding((ConstraintLayout) rootView, btnBack, btnGetFromController,
          btnGetFromDevice, btnManual, btnNext, cardHeight, cardLatitude, cardLongitude,
          cardManualPosition, height, latitude, longitude, viewDivider1, viewDivider2);
    }
    // Converts the failed integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
