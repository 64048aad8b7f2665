package net.ralnetra.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ralnetra.ui.R;
import net.ralnetra.ui.views.ImageViewHeight;

/**
 * A view binding class for the item_textview.xml layout file.
 * Provides references to the views in the layout for easy access.
 */
public final class ItemTextviewBinding implements ViewBinding {
  /**
   * Root of item_textview. All nine named views must exist under it for bind to succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clOneLine;

  @NonNull
  public final AppCompatTextView itemCaption;

  @NonNull
  public final AppCompatTextView itemCaption2;

  @NonNull
  public final ImageViewHeight itemImage;

  @NonNull
  public final ImageViewHeight itemImage2;

  @NonNull
  public final AppCompatTextView itemTitle;

  @NonNull
  public final AppCompatTextView itemTitle2;

  @NonNull
  public final LinearLayout llSet;

  @NonNull
  public final LinearLayout llTwoLine;

  /**
   * Every field is required. Each view must exist under the root even if the layout shows only
   * some of them at a time.
   */
  private ItemTextviewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clOneLine, @NonNull AppCompatTextView itemCaption,
      @NonNull AppCompatTextView itemCaption2, @NonNull ImageViewHeight itemImage,
      @NonNull ImageViewHeight itemImage2, @NonNull AppCompatTextView itemTitle,
      @NonNull AppCompatTextView itemTitle2, @NonNull LinearLayout llSet,
      @NonNull LinearLayout llTwoLine) {
    this.rootView = rootView;
    this.clOneLine = clOneLine;
    this.itemCaption = itemCaption;
    this.itemCaption2 = itemCaption2;
    this.itemImage = itemImage;
    this.itemImage2 = itemImage2;
    this.itemTitle = itemTitle;
    this.itemTitle2 = itemTitle2;
    this.llSet = llSet;
    this.llTwoLine = llTwoLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the ItemTextviewBinding from a layout resource.
   *
   * @param inflater The LayoutInflater to use for inflating the layout.
   * @return An instance of ItemTextviewBinding.
   */
  @NonNull
  public static ItemTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the ItemTextviewBinding from a layout resource and attaches it to a parent view.
   *
   * @param inflater The LayoutInflater to use for inflating the layout.
   * @param parent The parent view group to which the inflated layout will be attached.
   * @param attachToParent true to attach the inflated layout to the parent, false otherwise.
   * @return An instance of ItemTextviewBinding.
   */
  @NonNull
  public static ItemTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the result is the layout root rather than the parent, which still
    // supplies the LayoutParams. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the ItemTextviewBinding to an existing view.
   *
   * @param rootView The root view of the layout.
   * @return An instance of ItemTextviewBinding.
   */
  @NonNull
  public static ItemTextviewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be named in the exception.
    int id;
    // The nine lookups run in field order, and id is reassigned before each one. A break reports
    // the first missing view, and the views after it are not searched.
    missingId: {
      id = R.id.cl_one_line;
      ConstraintLayout clOneLine = ViewBindings.findChildViewById(rootView, id);
      if (clOneLine == null) {
        break missingId;
      }

      id = R.id.item_caption;
      AppCompatTextView itemCaption = ViewBindings.findChildViewById(rootView, id);
      if (itemCaption == null) {
        break missingId;
      }

      id = R.id.item_caption2;
      AppCompatTextView itemCaption2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCaption2 == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageViewHeight itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_image2;
      ImageViewHeight itemImage2 = ViewBindings.findChildViewById(rootView, id);
      if (itemImage2 == null) {
        break missingId;
      }

      id = R.id.item_title;
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_title2;
      AppCompatTextView itemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle2 == null) {
        break missingId;
      }

      // ll_set and ll_two_line come last. A missing one is reported only after all seven earlier
      // views were found.
      id = R.id.ll_set;
      LinearLayout llSet = ViewBindings.findChildViewById(rootView, id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.ll_two_line;
      LinearLayout llTwoLine = ViewBindings.findChildViewById(rootView, id);
      if (llTwoLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even when every child
      // was found.
      return new ItemTextviewBinding((FrameLayout) rootView, clOneLine, itemCaption, itemCaption2,
          itemImage, itemImage2, itemTitle, itemTitle2, llSet, llTwoLine);
    }
    // Only reached through a break. id names the lookup that returned null, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
