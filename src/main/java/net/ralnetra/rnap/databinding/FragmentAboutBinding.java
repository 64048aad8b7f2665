/*
 * Binds the fragment_about layout, exposing an activate button, two cards, two text views and a
 * key input field as final fields. Callers go through inflate, which ends in bind. bind resolves
 * the six children in declaration order and throws NullPointerException naming the first one
 * missing, so a returned binding never holds a null view.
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

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnActivate;

  @NonNull
  public final MaterialCardView cLicense;

  @NonNull
  public final MaterialCardView cardLicenseDate;

  @NonNull
  public final TextView license;

  /**
   * The input field for the key; the binding only holds the view and does no reading or checking
   * of its text.
   */
  @NonNull
  public final EditText licenseKey;

  @NonNull
  public final TextView tvAppVersion;

  private FragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnActivate, @NonNull MaterialCardView cLicense,
      @NonNull MaterialCardView cardLicenseDate, @NonNull TextView license,
      @NonNull EditText licenseKey, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.cLicense = cLicense;
    this.cardLicenseDate = cardLicenseDate;
    this.license = license;
    this.licenseKey = licenseKey;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it without adding
    // the view; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_activate;
      MaterialButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.c_license;
      MaterialCardView cLicense = ViewBindings.findChildViewById(rootView, id);
      if (cLicense == null) {
        break missingId;
      }

      id = R.id.card_license_date;
      MaterialCardView cardLicenseDate = ViewBindings.findChildViewById(rootView, id);
      if (cardLicenseDate == null) {
        break missingId;
      }

      id = R.id.license;
      TextView license = ViewBindings.findChildViewById(rootView, id);
      if (license == null) {
        break missingId;
      }

      id = R.id.license_key;
      EditText licenseKey = ViewBindings.findChildViewById(rootView, id);
      if (licenseKey == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // All six views were found; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new FragmentAboutBinding((ConstraintLayout) rootView, btnActivate, cLicense,
          cardLicenseDate, license, licenseKey, tvAppVersion);
    }
    // id is the last value assigned before the break, so if both license and license_key are
    // absent the message names license, the one looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
