package net.ralnetra.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ralnetra.ui.R;

/**
 * A view binding class for the item_radio_card.xml layout file.
 * Provides references to the views in the layout for easy access.
 */
public final class ItemRadioCardBinding implements ViewBinding {
  /**
   * Root of item_radio_card. It is not exposed as a separate named field.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView itemCaption;

  @NonNull
  public final AppCompatRadioButton itemRadioButton;

  @NonNull
  public final AppCompatTextView itemTitle;

  private ItemRadioCardBinding(@NonNull CardView rootView, @NonNull AppCompatTextView itemCaption,
      @NonNull AppCompatRadioButton itemRadioButton, @NonNull AppCompatTextView itemTitle) {
    this.rootView = rootView;
    this.itemCaption = itemCaption;
    this.itemRadioButton = itemRadioButton;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates the ItemRadioCardBinding from a layout resource.
   *
   * @param inflater The LayoutInflater to use for inflating the layout.
   * @return An instance of ItemRadioCardBinding.
   */
  @NonNull
  public static ItemRadioCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the ItemRadioCardBinding from a layout resource and attaches it to a parent view.
   *
   * @param inflater The LayoutInflater to use for inflating the layout.
   * @param parent The parent view group to which the inflated layout will be attached.
   * @param attachToParent true to attach the inflated layout to the parent, false otherwise.
   * @return An instance of ItemRadioCardBinding.
   */
  @NonNull
  public static ItemRadioCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the returned view is the card and not the parent. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_radio_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the ItemRadioCardBinding to an existing view.
   *
   * @param rootView The root view of the layout.
   * @return An instance of ItemRadioCardBinding.
   */
  @NonNull
  public static ItemRadioCardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // Lookups follow field order. id holds the current one, so a break names the first missing
    // view and skips the rest.
    missingId: {
      id = R.id.item_caption;
      AppCompatTextView itemCaption = ViewBindings.findChildViewById(rootView, id);
      if (itemCaption == null) {
        break missingId;
      }

      // The id must match the layout's mixed-case name item_radioButton, or this lookup breaks
      // out.
      id = R.id.item_radioButton;
      AppCompatRadioButton itemRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (itemRadioButton == null) {
        break missingId;
      }

      id = R.id.item_title;
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new ItemRadioCardBinding((CardView) rootView, itemCaption, itemRadioButton, itemTitle);
    }
    // Only reached through a break. id then still names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
