package net.ralnetra.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ralnetra.ui.R;

/**
 * A view binding class for the item_color.xml layout file.
 * Provides references to the views in the layout for easy access.
 */
public final class ItemColorBinding implements ViewBinding {
  /**
   * Root of item_color. getRoot returns it, and the field root holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout itemColor;

  @NonNull
  public final AppCompatTextView itemTitle;

  /**
   * This is the same instance as rootView. The root carries its own id, and bind fills it by cast
   * rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemColor, @NonNull AppCompatTextView itemTitle,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.itemColor = itemColor;
    this.itemTitle = itemTitle;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the ItemColorBinding from a layout resource.
   *
   * @param inflater The LayoutInflater to use for inflating the layout.
   * @return An instance of ItemColorBinding.
   */
  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the ItemColorBinding from a layout resource and attaches it to a parent view.
   *
   * @param inflater The LayoutInflater to use for inflating the layout.
   * @param parent The parent view group to which the inflated layout will be attached.
   * @param attachToParent true to attach the inflated layout to the parent, false otherwise.
   * @return An instance of ItemColorBinding.
   */
  @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets false so it returns the inflated root, not the parent, while parent still
    // supplies the LayoutParams. addView attaches it afterwards. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the ItemColorBinding to an existing view.
   *
   * @param rootView The root view of the layout.
   * @return An instance of ItemColorBinding.
   */
  @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // Each step sets id before its lookup. On a break, id names the first view not found, and
    // later views are never searched.
    missingId: {
      id = R.id.item_color;
      LinearLayout itemColor = ViewBindings.findChildViewById(rootView, id);
      if (itemColor == null) {
        break missingId;
      }

      id = R.id.item_title;
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // findChildViewById does not match the view it starts from, so the root is taken by cast. A
      // root of another type throws ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemColorBinding((ConstraintLayout) rootView, itemColor, itemTitle, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
