/*
 * Binds the fragment_map_info layout, which carries the same height, latitude, longitude, map and
 * status_bar IDs as the map layout but no navigation buttons. The inflate overloads create the
 * tree and call bind. bind finds those five views under the root and constructs the binding, or
 * throws naming the first ID it could not find.
 */
package net.ralnetra.rnap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ralnetra.rnap.R;

public final class FragmentMapInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView height;

  @NonNull
  public final TextView latitude;

  @NonNull
  public final TextView longitude;

  /**
   * Plain View type, so a caller needs a cast to use map-specific methods.
   */
  @NonNull
  public final View map;

  @NonNull
  public final LinearLayout statusBar;

  private FragmentMapInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView height,
      @NonNull TextView latitude, @NonNull TextView longitude, @NonNull View map,
      @NonNull LinearLayout statusBar) {
    this.rootView = rootView;
    this.height = height;
    this.latitude = latitude;
    this.longitude = longitude;
    this.map = map;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unresolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_map_info, parent, false);
    // parent must be non-null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Lookup order decides which ID is reported: if both height and map are missing, only height
    // is named, because the first break exits the block.
    missingId: {
      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.latitude;
      TextView latitude = ViewBindings.findChildViewById(rootView, id);
      if (latitude == null) {
        break missingId;
      }

      id = R.id.longitude;
      TextView longitude = ViewBindings.findChildViewById(rootView, id);
      if (longitude == null) {
        break missingId;
      }

      id = R.id.map;
      View map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.status_bar;
      LinearLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentMapInfoBinding((ConstraintLayout) rootView, height, latitude, longitude,
          map, statusBar);
    }
    // The failed ID is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
