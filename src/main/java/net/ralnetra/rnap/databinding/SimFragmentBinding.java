/*
 * Binds the sim_fragment layout, whose ConstraintLayout root holds a HalfGauge and a TextView, to
 * two public final fields. The inflate overloads inflate the layout and pass its root to bind.
 * Bind resolves both children by ID, then either builds the object or throws naming the missing
 * ID.
 */
package net.ralnetra.rnap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ekn.gruzer.gaugelibrary.HalfGauge;

import net.ralnetra.rnap.R;

/**
 * Binding for layout sim_fragment.xml. Contains static utility methods to create or bind views.
 */
@SuppressWarnings("unchecked")
public final class SimFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HalfGauge signalGauge;

  @NonNull
  public final TextView txtOperatorName;

  private SimFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull HalfGauge signalGauge,
      @NonNull TextView txtOperatorName) {
    this.rootView = rootView;
    this.signalGauge = signalGauge;
    this.txtOperatorName = txtOperatorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the inflater returns the layout root, not the parent.
    // Attaching, when requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.sim_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimFragmentBinding bind(@NonNull View rootView) {
    // Every required view must be present; otherwise the first missing ID is reported.
    int id;
    // If both views are absent, signalGauge is reported because it is checked first; after a
    // break, id holds the ID of the lookup that failed.
    missingId: {
      id = R.id.signalGauge;
      HalfGauge signalGauge = ViewBindings.findChildViewById(rootView, id);
      if (signalGauge == null) {
        break missingId;
      }

      id = R.id.txt_operator_name;
      TextView txtOperatorName = ViewBindings.findChildViewById(rootView, id);
      if (txtOperatorName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view given to bind is not a ConstraintLayout.
      return new SimFragmentBinding((ConstraintLayout) rootView, signalGauge, txtOperatorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
