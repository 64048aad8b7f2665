/*
 * Inflates the item_buttons layout and binds its LinearLayout root with three required Buttons,
 * itemBtn1 through itemBtn3. Each inflate overload ends in bind, which resolves the buttons by ID
 * in order and throws a NullPointerException naming the first missing one. As a result, every
 * constructed binding holds all three buttons.
 */
package net.ralnetra.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ralnetra.ui.R;

public final class ItemButtonsBinding implements ViewBinding {
    public final Button itemBtn1;
    public final Button itemBtn2;
    public final Button itemBtn3;
    private final LinearLayout rootView;

    private ItemButtonsBinding(LinearLayout rootView, Button itemBtn1, Button itemBtn2, Button itemBtn3) {
        this.rootView = rootView;
        this.itemBtn1 = itemBtn1;
        this.itemBtn2 = itemBtn2;
        this.itemBtn3 = itemBtn3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemButtonsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; the view is added to parent afterwards only when
     * attachToParent is true, so that case needs a non-null parent.
     */
    public static ItemButtonsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run item_btn1, then item_btn2, then item_btn3; with only item_btn1 present, the
     * thrown message names item_btn2. The root is cast to LinearLayout only after all three are
     * found.
     */
    public static ItemButtonsBinding bind(View rootView) {
        Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.item_btn1);
        if (button != null) {
            Button button2 = (Button) ViewBindings.findChildViewById(rootView, R.id.item_btn2);
            if (button2 != null) {
                Button button3 = (Button) ViewBindings.findChildViewById(rootView, R.id.item_btn3);
                if (button3 != null) {
                    return new ItemButtonsBinding((LinearLayout) rootView, button, button2, button3);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.item_btn3)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.item_btn2)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.item_btn1)));
    }
}
