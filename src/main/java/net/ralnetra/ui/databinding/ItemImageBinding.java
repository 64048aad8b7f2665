package net.ralnetra.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ralnetra.ui.R;
import net.ralnetra.ui.views.ImageViewWidth;

/**
 * A view binding class for the item_image.xml layout file.
 * Provides references to the views in the layout for easy access.
 */
public final class ItemImageBinding implements ViewBinding {
  /**
   * Root of item_image. The only bound child is itemImage.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageViewWidth itemImage;

  private ItemImageBinding(@NonNull LinearLayout rootView, @NonNull ImageViewWidth itemImage) {
    this.rootView = rootView;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the ItemImageBinding from a layout resource.
   *
   * @param inflater The LayoutInflater to use for inflating the layout.
   * @return An instance of ItemImageBinding.
   */
  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the ItemImageBinding from a layout resource and attaches it to a parent view.
   *
   * @param inflater The LayoutInflater to use for inflating the layout.
   * @param parent The parent view group to which the inflated layout will be attached.
   * @param attachToParent true to attach the inflated layout to the parent, false otherwise.
   * @return An instance of ItemImageBinding.
   */
  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the result is the inflated root, while parent supplies the
    // LayoutParams. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the ItemImageBinding to an existing view.
   *
   * @param rootView The root view of the layout.
   * @return An instance of ItemImageBinding.
   */
  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // The block holds a single lookup. A break always reports item_image, and the exception names
    // that id.
    missingId: {
      id = R.id.item_image;
      ImageViewWidth itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of item_image is not a LinearLayout.
      return new ItemImageBinding((LinearLayout) rootView, itemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
