package net.ralnetra.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import net.ralnetra.ui.R;
import net.ralnetra.ui.views.CustomEditText;
import net.ralnetra.ui.views.ImageViewHeight;

/**
 * A view binding class for the item_edittext.xml layout file.
 * Provides references to the views in the layout for easy access.
 */
public final class ItemEdittextBinding implements ViewBinding {
  /**
   * Root of item_edittext. It is not itself one of the bound views.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditText itemEdit;

  @NonNull
  public final ImageViewHeight itemImage;

  @NonNull
  public final TextInputLayout itemTitle;

  private ItemEdittextBinding(@NonNull RelativeLayout rootView, @NonNull CustomEditText itemEdit,
      @NonNull ImageViewHeight itemImage, @NonNull TextInputLayout itemTitle) {
    this.rootView = rootView;
    this.itemEdit = itemEdit;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the ItemEdittextBinding from a layout resource.
   *
   * @param inflater The LayoutInflater to use for inflating the layout.
   * @return An instance of ItemEdittextBinding.
   */
  @NonNull
  public static ItemEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the ItemEdittextBinding from a layout resource and attaches it to a parent view.
   *
   * @param inflater The LayoutInflater to use for inflating the layout.
   * @param parent The parent view group to which the inflated layout will be attached.
   * @param attachToParent true to attach the inflated layout to the parent, false otherwise.
   * @return An instance of ItemEdittextBinding.
   */
  @NonNull
  public static ItemEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the returned view is the layout root and not the parent. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the ItemEdittextBinding to an existing view.
   *
   * @param rootView The root view of the layout.
   * @return An instance of ItemEdittextBinding.
   */
  @NonNull
  public static ItemEdittextBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order. The first missing view ends the block, so a partly bound
    // instance is never returned.
    missingId: {
      id = R.id.item_edit;
      CustomEditText itemEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemEdit == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageViewHeight itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextInputLayout itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemEdittextBinding((RelativeLayout) rootView, itemEdit, itemImage, itemTitle);
    }
    // Turns the numeric id of the missing view into its resource name, so the message names the
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
