/*
 * Inflates the item_checkbox layout and binds its MaterialCardView root with three required
 * children: the MaterialTextViews item_caption and item_title and the CheckBox item_checkbox. Both
 * inflate overloads delegate to bind, which looks up the children by ID and throws a
 * NullPointerException naming the first missing one. As a result, a constructed binding never
 * holds a null view.
 */
package net.ralnetra.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import net.ralnetra.ui.R;

public final class ItemCheckboxBinding implements ViewBinding {
    public final MaterialTextView itemCaption;
    public final CheckBox itemCheckbox;
    public final MaterialTextView itemTitle;
    private final MaterialCardView rootView;

    private ItemCheckboxBinding(MaterialCardView rootView, MaterialTextView itemCaption, CheckBox itemCheckbox, MaterialTextView itemTitle) {
        this.rootView = rootView;
        this.itemCaption = itemCaption;
        this.itemCheckbox = itemCheckbox;
        this.itemTitle = itemTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    public static ItemCheckboxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached and added to parent only when attachToParent is true, so
     * that case needs a non-null parent. The one-argument overload passes null and false.
     */
    public static ItemCheckboxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is item_caption, item_checkbox, item_title; if only the caption is present, the
     * message names item_checkbox. The root is cast to MaterialCardView only once all three
     * children are found.
     */
    public static ItemCheckboxBinding bind(View rootView) {
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.item_caption);
        if (materialTextView != null) {
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.item_checkbox);
            if (checkBox != null) {
                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.item_title);
                if (materialTextView2 != null) {
                    return new ItemCheckboxBinding((MaterialCardView) rootView, materialTextView, checkBox, materialTextView2);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.item_title)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.item_checkbox)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.item_caption)));
    }
}
