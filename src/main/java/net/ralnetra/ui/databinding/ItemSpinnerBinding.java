package net.ralnetra.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ralnetra.ui.R;
import com.tiper.MaterialSpinner;

/**
 * A view binding class for the item_spinner.xml layout file.
 * Provides references to the views in the layout for easy access.
 */
public final class ItemSpinnerBinding implements ViewBinding {
  /**
   * Root of item_spinner. It is a different view from the nested LinearLayout text.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView itemCaption;

  @NonNull
  public final MaterialSpinner itemSpinner;

  /**
   * This nested layout is found by lookup, so it is a child of rootView and never the root itself.
   */
  @NonNull
  public final LinearLayout text;

  private ItemSpinnerBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView itemCaption,
      @NonNull MaterialSpinner itemSpinner, @NonNull LinearLayout text) {
    this.rootView = rootView;
    this.itemCaption = itemCaption;
    this.itemSpinner = itemSpinner;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the ItemSpinnerBinding from a layout resource.
   *
   * @param inflater The LayoutInflater to use for inflating the layout.
   * @return An instance of ItemSpinnerBinding.
   */
  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the ItemSpinnerBinding from a layout resource and attaches it to a parent view.
   *
   * @param inflater The LayoutInflater to use for inflating the layout.
   * @param parent The parent view group to which the inflated layout will be attached.
   * @param attachToParent true to attach the inflated layout to the parent, false otherwise.
   * @return An instance of ItemSpinnerBinding.
   */
  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the result is the inflated root and not the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the ItemSpinnerBinding to an existing view.
   *
   * @param rootView The root view of the layout.
   * @return An instance of ItemSpinnerBinding.
   */
  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // The lookup order is item_caption, item_spinner, then text. The first one missing is
    // reported, and the later ones are not searched.
    missingId: {
      id = R.id.item_caption;
      AppCompatTextView itemCaption = ViewBindings.findChildViewById(rootView, id);
      if (itemCaption == null) {
        break missingId;
      }

      id = R.id.item_spinner;
      MaterialSpinner itemSpinner = ViewBindings.findChildViewById(rootView, id);
      if (itemSpinner == null) {
        break missingId;
      }

      id = R.id.text;
      LinearLayout text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemSpinnerBinding((LinearLayout) rootView, itemCaption, itemSpinner, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
