package net.ralnetra.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import net.ralnetra.ui.R;

/**
 * A view binding class for the item_icon_selection.xml layout file.
 * Provides references to the views in the layout for easy access.
 */
public final class ItemIconSelectionBinding implements ViewBinding {
  /**
   * The layout is the image view alone, so rootView and itemImage are the same object.
   */
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView itemImage;

  private ItemIconSelectionBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView itemImage) {
    this.rootView = rootView;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  /**
   * Inflates the ItemIconSelectionBinding from a layout resource.
   *
   * @param inflater The LayoutInflater to use for inflating the layout.
   * @return An instance of ItemIconSelectionBinding.
   */
  @NonNull
  public static ItemIconSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the ItemIconSelectionBinding from a layout resource and attaches it to a parent view.
   *
   * @param inflater The LayoutInflater to use for inflating the layout.
   * @param parent The parent view group to which the inflated layout will be attached.
   * @param attachToParent true to attach the inflated layout to the parent, false otherwise.
   * @return An instance of ItemIconSelectionBinding.
   */
  @NonNull
  public static ItemIconSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the result is the image view and not the parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_icon_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the ItemIconSelectionBinding to an existing view.
   *
   * @param rootView The root view of the layout.
   * @return An instance of ItemIconSelectionBinding.
   */
  @NonNull
  public static ItemIconSelectionBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made because the bound image is the root. A root of another type throws
    // ClassCastException.
    AppCompatImageView itemImage = (AppCompatImageView) rootView;

    return new ItemIconSelectionBinding((AppCompatImageView) rootView, itemImage);
  }
}
