/*
 * Inflates the item_2columns layout and binds its ConstraintLayout root with two required
 * ContentFrameLayout children, frame1 and frame2. Both inflate overloads delegate to bind, which
 * checks the children in order and throws a NullPointerException naming the first one absent. As a
 * result, a constructed binding always holds both frames.
 */
package net.ralnetra.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ContentFrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ralnetra.ui.R;

public final class Item2columnsBinding implements ViewBinding {
    public final ContentFrameLayout frame1;
    public final ContentFrameLayout frame2;
    private final ConstraintLayout rootView;

    private Item2columnsBinding(ConstraintLayout rootView, ContentFrameLayout frame1, ContentFrameLayout frame2) {
        this.rootView = rootView;
        this.frame1 = frame1;
        this.frame2 = frame2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static Item2columnsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached and added to parent only when attachToParent is true; in
     * that case parent must not be null, since addView is called on it.
     */
    public static Item2columnsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_2columns, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * frame1 is checked before frame2, so if both are missing the error names frame1. Once both
     * frames are found, the root is cast to ConstraintLayout, so a layout with a different root
     * type fails with ClassCastException instead.
     */
    public static Item2columnsBinding bind(View rootView) {
        ContentFrameLayout contentFrameLayout = (ContentFrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame1);
        if (contentFrameLayout != null) {
            ContentFrameLayout contentFrameLayout2 = (ContentFrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame2);
            if (contentFrameLayout2 != null) {
                return new Item2columnsBinding((ConstraintLayout) rootView, contentFrameLayout, contentFrameLayout2);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frame2)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.frame1)));
    }
}
