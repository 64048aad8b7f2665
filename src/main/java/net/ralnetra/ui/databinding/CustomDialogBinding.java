/*
 * Inflates the custom_dialog layout and wraps its root LinearLayout with three required child
 * views: the help button, the RecyclerView and the title text. Both inflate overloads funnel into
 * bind, which looks up each child by ID and throws if one is absent. Because the constructor is
 * private and is called only after every lookup succeeds, a constructed binding never holds a null
 * view reference.
 */
package net.ralnetra.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import net.ralnetra.ui.R;

public final class CustomDialogBinding implements ViewBinding {
    public final ImageButton btnHelp;
    public final RecyclerView listView;
    private final LinearLayout rootView;
    public final MaterialTextView title;

    private CustomDialogBinding(LinearLayout linearLayout, ImageButton imageButton, RecyclerView recyclerView, MaterialTextView materialTextView) {
        this.rootView = linearLayout;
        this.btnHelp = imageButton;
        this.listView = recyclerView;
        this.title = materialTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static CustomDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is always inflated without attaching, then added to viewGroup only when z is true,
     * so z true needs a non-null viewGroup. The one-argument overload passes null and false, so
     * nothing is attached.
     */
    public static CustomDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.custom_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CustomDialogBinding bind(View view) {
        // id is reassigned before each lookup so the exception at the end can name whichever view
        // was missing. For example, if btn_help exists but listView does not, id holds
        // R.id.listView when the throw is reached, and title is never looked up.
        int id = R.id.btn_help;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = R.id.listView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.title;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (materialTextView != null) {
                    return new CustomDialogBinding((LinearLayout) view, imageButton, recyclerView, materialTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
