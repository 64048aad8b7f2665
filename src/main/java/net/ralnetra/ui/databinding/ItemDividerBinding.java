package net.ralnetra.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.ralnetra.ui.R;

/**
 * A view binding class for the item_divider.xml layout file.
 * Provides references to the views in the layout for easy access.
 */
public final class ItemDividerBinding implements ViewBinding {
    /**
     * The layout has no child views with ids, so this binding holds only its root.
     */
    @NonNull
    private final View rootView;

    private ItemDividerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the ItemDividerBinding from a layout resource.
     *
     * @param inflater The LayoutInflater to use for inflating the layout.
     * @return An instance of ItemDividerBinding.
     */
    @NonNull
    public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the ItemDividerBinding from a layout resource and attaches it to a parent view.
     *
     * @param inflater The LayoutInflater to use for inflating the layout.
     * @param parent The parent view group to which the inflated layout will be attached.
     * @param attachToParent true to attach the inflated layout to the parent, false otherwise.
     * @return An instance of ItemDividerBinding.
     */
    @NonNull
    public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The inflater gets false so the returned view is the inflated root rather than the
        // parent, and parent still supplies LayoutParams. When attachToParent is true, parent must
        // be non-null or addView fails.
        View root = inflater.inflate(R.layout.item_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the ItemDividerBinding to an existing view.
     *
     * @param rootView The root view of the layout.
     * @return An instance of ItemDividerBinding.
     */
    @NonNull
    public static ItemDividerBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView", before any binding is built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemDividerBinding(rootView);
    }
}
