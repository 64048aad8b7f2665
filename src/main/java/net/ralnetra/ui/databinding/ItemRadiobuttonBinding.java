package net.ralnetra.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import net.ralnetra.ui.R;

/**
 * A view binding class for the item_radiobutton.xml layout file.
 * Provides references to the views in the layout for easy access.
 */
public final class ItemRadiobuttonBinding implements ViewBinding {
  /**
   * Root of item_radiobutton. radioCard refers to this same object.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView itemCaption;

  @NonNull
  public final MaterialRadioButton itemRadioButton;

  @NonNull
  public final MaterialTextView itemTitle;

  /**
   * This is the same instance as rootView. The card is the layout root with its own id, so bind
   * fills it by cast.
   */
  @NonNull
  public final MaterialCardView radioCard;

  private ItemRadiobuttonBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView itemCaption, @NonNull MaterialRadioButton itemRadioButton,
      @NonNull MaterialTextView itemTitle, @NonNull MaterialCardView radioCard) {
    this.rootView = rootView;
    this.itemCaption = itemCaption;
    this.itemRadioButton = itemRadioButton;
    this.itemTitle = itemTitle;
    this.radioCard = radioCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates the ItemRadiobuttonBinding from a layout resource.
   *
   * @param inflater The LayoutInflater to use for inflating the layout.
   * @return An instance of ItemRadiobuttonBinding.
   */
  @NonNull
  public static ItemRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the ItemRadiobuttonBinding from a layout resource and attaches it to a parent view.
   *
   * @param inflater The LayoutInflater to use for inflating the layout.
   * @param parent The parent view group to which the inflated layout will be attached.
   * @param attachToParent true to attach the inflated layout to the parent, false otherwise.
   * @return An instance of ItemRadiobuttonBinding.
   */
  @NonNull
  public static ItemRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the result is the card and not the parent, which still supplies
    // the LayoutParams. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_radiobutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the ItemRadiobuttonBinding to an existing view.
   *
   * @param rootView The root view of the layout.
   * @return An instance of ItemRadiobuttonBinding.
   */
  @NonNull
  public static ItemRadiobuttonBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // Each lookup sets id first. The first view not found ends the block and is the one named in
    // the exception.
    missingId: {
      id = R.id.item_caption;
      MaterialTextView itemCaption = ViewBindings.findChildViewById(rootView, id);
      if (itemCaption == null) {
        break missingId;
      }

      id = R.id.item_radioButton;
      MaterialRadioButton itemRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (itemRadioButton == null) {
        break missingId;
      }

      id = R.id.item_title;
      MaterialTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // findChildViewById does not match the starting view, so the root is cast instead. A root of
      // another type throws ClassCastException.
      MaterialCardView radioCard = (MaterialCardView) rootView;

      return new ItemRadiobuttonBinding((MaterialCardView) rootView, itemCaption, itemRadioButton,
          itemTitle, radioCard);
    }
    // Only reached through a break. The message carries the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
