package net.ralnetra.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ralnetra.ui.R;

/**
 * A view binding class for the item_icon.xml layout file.
 * Provides references to the views in the layout for easy access.
 */
public final class ItemIconBinding implements ViewBinding {
  /**
   * Root of item_icon. The field root refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final AppCompatTextView itemTitle;

  /**
   * This is the same instance as rootView. It is filled by cast in bind because findChildViewById
   * does not match the starting view.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemImage, @NonNull AppCompatTextView itemTitle,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the ItemIconBinding from a layout resource.
   *
   * @param inflater The LayoutInflater to use for inflating the layout.
   * @return An instance of ItemIconBinding.
   */
  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the ItemIconBinding from a layout resource and attaches it to a parent view.
   *
   * @param inflater The LayoutInflater to use for inflating the layout.
   * @param parent The parent view group to which the inflated layout will be attached.
   * @param attachToParent true to attach the inflated layout to the parent, false otherwise.
   * @return An instance of ItemIconBinding.
   */
  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets false so the returned view is the layout root itself. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the ItemIconBinding to an existing view.
   *
   * @param rootView The root view of the layout.
   * @return An instance of ItemIconBinding.
   */
  @NonNull
  public static ItemIconBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // id is updated before each lookup. A break therefore reports the first missing view, and the
    // views after it are not searched.
    missingId: {
      id = R.id.item_image;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_title;
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemIconBinding((ConstraintLayout) rootView, itemImage, itemTitle, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
