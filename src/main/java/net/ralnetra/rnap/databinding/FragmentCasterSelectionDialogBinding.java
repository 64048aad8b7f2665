/*
 * Binds the fragment_caster_selection_dialog layout, which holds seven MaterialCardView entries,
 * each matched by suffix to one txt_ view and one txt_ip_ view, plus a title, a plain view and
 * three dividers. inflate passes through bind, which looks up all 26 children in a fixed order and
 * builds the binding only when every one is present. Otherwise it throws NullPointerException
 * carrying the resource name of the first absent id. All fields are final and set once, so the
 * binding never changes after bind returns.
 */
package net.ralnetra.rnap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import net.ralnetra.rnap.R;

public final class FragmentCasterSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven cards, one per suffix (hoda, hoda_pro, mashhad, sahab, samt, shamim, shamim_plus);
   * each suffix also names a txt_ field and a txt_ip_ field declared further down.
   */
  @NonNull
  public final MaterialCardView cardViewHoda;

  @NonNull
  public final MaterialCardView cardViewHodaPro;

  @NonNull
  public final MaterialCardView cardViewMashhad;

  @NonNull
  public final MaterialCardView cardViewSahab;

  @NonNull
  public final MaterialCardView cardViewSamt;

  @NonNull
  public final MaterialCardView cardViewShamim;

  @NonNull
  public final MaterialCardView cardViewShamimPlus;

  /**
   * The title text view; bind looks it up right after the seven cards and before any txt_ field.
   */
  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView txtHoda;

  @NonNull
  public final MaterialTextView txtHodaPro;

  /**
   * Each txt_ip_ field is a separate view from the txt_ field with the same suffix, so setting one
   * leaves the other as the layout defined it.
   */
  @NonNull
  public final MaterialTextView txtIpHoda;

  @NonNull
  public final MaterialTextView txtIpHodaPro;

  @NonNull
  public final MaterialTextView txtIpMashhad;

  @NonNull
  public final MaterialTextView txtIpSahab;

  @NonNull
  public final MaterialTextView txtIpSamt;

  @NonNull
  public final MaterialTextView txtIpShamim;

  @NonNull
  public final MaterialTextView txtIpShamimPlus;

  @NonNull
  public final MaterialTextView txtMashhad;

  @NonNull
  public final MaterialTextView txtSahab;

  @NonNull
  public final MaterialTextView txtSamt;

  @NonNull
  public final MaterialTextView txtShamim;

  @NonNull
  public final MaterialTextView txtShamimPlus;

  /**
   * view and the three divider fields are typed as plain View, so the binding offers no
   * widget-specific methods for them.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider1Plus;

  @NonNull
  public final View viewDivider2;

  /**
   * Takes all 26 views in the order bind found them; it is private, so only bind builds an
   * instance, and each argument has already passed its null check.
   */
  private FragmentCasterSelectionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewHoda, @NonNull MaterialCardView cardViewHodaPro,
      @NonNull MaterialCardView cardViewMashhad, @NonNull MaterialCardView cardViewSahab,
      @NonNull MaterialCardView cardViewSamt, @NonNull MaterialCardView cardViewShamim,
      @NonNull MaterialCardView cardViewShamimPlus, @NonNull MaterialTextView title,
      @NonNull MaterialTextView txtHoda, @NonNull MaterialTextView txtHodaPro,
      @NonNull MaterialTextView txtIpHoda, @NonNull MaterialTextView txtIpHodaPro,
      @NonNull MaterialTextView txtIpMashhad, @NonNull MaterialTextView txtIpSahab,
      @NonNull MaterialTextView txtIpSamt, @NonNull MaterialTextView txtIpShamim,
      @NonNull MaterialTextView txtIpShamimPlus, @NonNull MaterialTextView txtMashhad,
      @NonNull MaterialTextView txtSahab, @NonNull MaterialTextView txtSamt,
      @NonNull MaterialTextView txtShamim, @NonNull MaterialTextView txtShamimPlus,
      @NonNull View view, @NonNull View viewDivider1, @NonNull View viewDivider1Plus,
      @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.cardViewHoda = cardViewHoda;
    this.cardViewHodaPro = cardViewHodaPro;
    this.cardViewMashhad = cardViewMashhad;
    this.cardViewSahab = cardViewSahab;
    this.cardViewSamt = cardViewSamt;
    this.cardViewShamim = cardViewShamim;
    this.cardViewShamimPlus = cardViewShamimPlus;
    this.title = title;
    this.txtHoda = txtHoda;
    this.txtHodaPro = txtHodaPro;
    this.txtIpHoda = txtIpHoda;
    this.txtIpHodaPro = txtIpHodaPro;
    this.txtIpMashhad = txtIpMashhad;
    this.txtIpSahab = txtIpSahab;
    this.txtIpSamt = txtIpSamt;
    this.txtIpShamim = txtIpShamim;
    this.txtIpShamimPlus = txtIpShamimPlus;
    this.txtMashhad = txtMashhad;
    this.txtSahab = txtSahab;
    this.txtSamt = txtSamt;
    this.txtShamim = txtShamim;
    this.txtShamimPlus = txtShamimPlus;
    this.view = view;
    this.viewDivider1 = viewDivider1;
    this.viewDivider1Plus = viewDivider1Plus;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCasterSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's own layout_ attributes have no
    // parent to be resolved against until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCasterSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the parent only supplies layout params; when
    // attachToParent is true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_caster_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCasterSelectionDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Cards come first, then title, then the txt_ views, then the txt_ip_ views, then the four
      // plain views; this order decides which id is reported when several are missing.
      id = R.id.cardView_hoda;
      MaterialCardView cardViewHoda = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHoda == null) {
        break missingId;
      }

      id = R.id.cardView_hoda_pro;
      MaterialCardView cardViewHodaPro = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHodaPro == null) {
        break missingId;
      }

      id = R.id.cardView_mashhad;
      MaterialCardView cardViewMashhad = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMashhad == null) {
        break missingId;
      }

      id = R.id.cardView_sahab;
      MaterialCardView cardViewSahab = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSahab == null) {
        break missingId;
      }

      id = R.id.cardView_samt;
      MaterialCardView cardViewSamt = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSamt == null) {
        break missingId;
      }

      id = R.id.cardView_shamim;
      MaterialCardView cardViewShamim = ViewBindings.findChildViewById(rootView, id);
      if (cardViewShamim == null) {
        break missingId;
      }

      id = R.id.cardView_shamim_plus;
      MaterialCardView cardViewShamimPlus = ViewBindings.findChildViewById(rootView, id);
      if (cardViewShamimPlus == null) {
        break missingId;
      }

      // If every card exists but title is absent, the block breaks here with id set to R.id.title,
      // and the message names title rather than any later missing view.
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_hoda;
      MaterialTextView txtHoda = ViewBindings.findChildViewById(rootView, id);
      if (txtHoda == null) {
        break missingId;
      }

      id = R.id.txt_hoda_pro;
      MaterialTextView txtHodaPro = ViewBindings.findChildViewById(rootView, id);
      if (txtHodaPro == null) {
        break missingId;
      }

      // Example: a layout lacking both txt_ip_samt and txt_hoda reports txt_hoda, because every
      // txt_ view is checked before any txt_ip_ one.
      id = R.id.txt_ip_hoda;
      MaterialTextView txtIpHoda = ViewBindings.findChildViewById(rootView, id);
      if (txtIpHoda == null) {
        break missingId;
      }

      id = R.id.txt_ip_hoda_pro;
      MaterialTextView txtIpHodaPro = ViewBindings.findChildViewById(rootView, id);
      if (txtIpHodaPro == null) {
        break missingId;
      }

      id = R.id.txt_ip_mashhad;
      MaterialTextView txtIpMashhad = ViewBindings.findChildViewById(rootView, id);
      if (txtIpMashhad == null) {
        break missingId;
      }

      id = R.id.txt_ip_sahab;
      MaterialTextView txtIpSahab = ViewBindings.findChildViewById(rootView, id);
      if (txtIpSahab == null) {
        break missingId;
      }

      id = R.id.txt_ip_samt;
      MaterialTextView txtIpSamt = ViewBindings.findChildViewById(rootView, id);
      if (txtIpSamt == null) {
        break missingId;
      }

      id = R.id.txt_ip_shamim;
      MaterialTextView txtIpShamim = ViewBindings.findChildViewById(rootView, id);
      if (txtIpShamim == null) {
        break missingId;
      }

      id = R.id.txt_ip_shamim_plus;
      MaterialTextView txtIpShamimPlus = ViewBindings.findChildViewById(rootView, id);
      if (txtIpShamimPlus == null) {
        break missingId;
      }

      id = R.id.txt_mashhad;
      MaterialTextView txtMashhad = ViewBindings.findChildViewById(rootView, id);
      if (txtMashhad == null) {
        break missingId;
      }

      id = R.id.txt_sahab;
      MaterialTextView txtSahab = ViewBindings.findChildViewById(rootView, id);
      if (txtSahab == null) {
        break missingId;
      }

      id = R.id.txt_samt;
      MaterialTextView txtSamt = ViewBindings.findChildViewById(rootView, id);
      if (txtSamt == null) {
        break missingId;
      }

      id = R.id.txt_shamim;
      MaterialTextView txtShamim = ViewBindings.findChildViewById(rootView, id);
      if (txtShamim == null) {
        break missingId;
      }

      id = R.id.txt_shamim_plus;
      MaterialTextView txtShamimPlus = ViewBindings.findChildViewById(rootView, id);
      if (txtShamimPlus == null) {
        break missingId;
      }

      // For the plain View fields any widget at the id is accepted; the typed lookups above would
      // instead throw ClassCastException on assignment if the id pointed at a different widget
      // class.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_divider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider1_plus;
      View viewDivider1Plus = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1Plus == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all 26 children were found.
      id = R.id.view_divider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type throws ClassCastException
      // even though every child was found.
      return new FragmentCasterSelectionDialogBinding((ConstraintLayout) rootView, cardViewHoda,
          cardViewHodaPro, cardViewMashhad, cardViewSahab, cardViewSamt, cardViewShamim,
          cardViewShamimPlus, title, txtHoda, txtHodaPro, txtIpHoda, txtIpHodaPro, txtIpMashhad,
          txtIpSahab, txtIpSamt, txtIpShamim, txtIpShamimPlus, txtMashhad, txtSahab, txtSamt,
          txtShamim, txtShamimPlus, view, viewDivider1, viewDivider1Plus, viewDivider2);
    }
    // id holds the failing lookup; getResourceName gives a package:type/entry name and throws
    // Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a layout that does not match this class, not a null
    // argument from the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
