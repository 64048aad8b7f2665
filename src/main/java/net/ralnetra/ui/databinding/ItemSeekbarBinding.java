package net.ralnetra.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ralnetra.ui.R;

/**
 * A view binding class for the item_seekbar.xml layout file.
 * Provides references to the views in the layout for easy access.
 */
public final class ItemSeekbarBinding implements ViewBinding {
  /**
   * Root of item_seekbar. It is not one of the bound child views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar itemSeekbar;

  @NonNull
  public final AppCompatTextView itemTitle;

  @NonNull
  public final AppCompatTextView textProgress;

  private ItemSeekbarBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar itemSeekbar,
      @NonNull AppCompatTextView itemTitle, @NonNull AppCompatTextView textProgress) {
    this.rootView = rootView;
    this.itemSeekbar = itemSeekbar;
    this.itemTitle = itemTitle;
    this.textProgress = textProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the ItemSeekbarBinding from a layout resource.
   *
   * @param inflater The LayoutInflater to use for inflating the layout.
   * @return An instance of ItemSeekbarBinding.
   */
  @NonNull
  public static ItemSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the ItemSeekbarBinding from a layout resource and attaches it to a parent view.
   *
   * @param inflater The LayoutInflater to use for inflating the layout.
   * @param parent The parent view group to which the inflated layout will be attached.
   * @param attachToParent true to attach the inflated layout to the parent, false otherwise.
   * @return An instance of ItemSeekbarBinding.
   */
  @NonNull
  public static ItemSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the returned view is the layout root, not the parent. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the ItemSeekbarBinding to an existing view.
   *
   * @param rootView The root view of the layout.
   * @return An instance of ItemSeekbarBinding.
   */
  @NonNull
  public static ItemSeekbarBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // Three required lookups run in order. A missing view ends the block, and no binding is
    // returned with a null field.
    missingId: {
      id = R.id.item_seekbar;
      SeekBar itemSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (itemSeekbar == null) {
        break missingId;
      }

      id = R.id.item_title;
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // text_progress is searched only if item_seekbar and item_title were found. Otherwise an
      // earlier id is reported.
      id = R.id.text_progress;
      AppCompatTextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSeekbarBinding((ConstraintLayout) rootView, itemSeekbar, itemTitle,
          textProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
