/*
 * Inflates the item_autocomp layout and binds its RelativeLayout root with two required children:
 * the CustomAutoCompleteTextView with ID item_auto_edit and the TextInputLayout with ID
 * item_title. Both inflate paths end in bind, which looks up the children by ID and throws a
 * NullPointerException naming the first missing one. As a result, a constructed binding never
 * holds a null view.
 */
package net.ralnetra.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import net.ralnetra.ui.R;
import net.ralnetra.ui.views.CustomAutoCompleteTextView;

public final class ItemAutocompBinding implements ViewBinding {
    public final CustomAutoCompleteTextView itemAutoEdit;
    public final TextInputLayout itemTitle;
    private final RelativeLayout rootView;

    private ItemAutocompBinding(RelativeLayout rootView, CustomAutoCompleteTextView itemAutoEdit, TextInputLayout itemTitle) {
        this.rootView = rootView;
        this.itemAutoEdit = itemAutoEdit;
        this.itemTitle = itemTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItemAutocompBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached and added to parent only if attachToParent is true, which
     * then requires a non-null parent. The one-argument overload passes null and false.
     */
    public static ItemAutocompBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_autocomp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * item_auto_edit is checked before item_title, so when both are absent the message names
     * item_auto_edit. The RelativeLayout cast on the root happens only after both lookups succeed.
     */
    public static ItemAutocompBinding bind(View rootView) {
        CustomAutoCompleteTextView customAutoCompleteTextView = (CustomAutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.item_auto_edit);
        if (customAutoCompleteTextView != null) {
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.item_title);
            if (textInputLayout != null) {
                return new ItemAutocompBinding((RelativeLayout) rootView, customAutoCompleteTextView, textInputLayout);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.item_title)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.item_auto_edit)));
    }
}
