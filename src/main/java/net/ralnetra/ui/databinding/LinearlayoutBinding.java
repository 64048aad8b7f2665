/*
 * Binds a view inflated from R.layout.linearlayout whose root is itself a LinearLayout, so the
 * root and the linearLayout field are the same view. Both inflate overloads inflate without
 * attaching, add the root to the parent only when asked, and then hand the view to bind.
 */
package net.ralnetra.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.ralnetra.ui.R;

public final class LinearlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  private LinearlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the inflated root rather than the
    // parent, so bind gets the LinearLayout. The parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.linearlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearlayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here. No child lookup is needed
    // because the layout's only bound view is the root.
    LinearLayout linearLayout = (LinearLayout) rootView;

    return new LinearlayoutBinding((LinearLayout) rootView, linearLayout);
  }
}
