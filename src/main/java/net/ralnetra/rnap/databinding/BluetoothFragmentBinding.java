/*
 * Holds typed references to the five views of the bluetooth_fragment layout that code reads by id,
 * and returns the ConstraintLayout root from getRoot. The inflate overloads read the layout and
 * hand its root to bind. bind looks up each id in a fixed order and builds the object from all
 * five views, or throws a NullPointerException with the resource name of the first absent id. All
 * fields are final and are set only through the private constructor, so every instance holds each
 * of the five views.
 */
package net.ralnetra.rnap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.ralnetra.rnap.R;

public final class BluetoothFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomAppBar bottomAppBar;

    @NonNull
    public final CoordinatorLayout bottomNavigation;

    @NonNull
    public final FloatingActionButton fabConnect;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Held as a plain View, so any view class under the vv id is accepted.
     */
    @NonNull
    public final View vv;

    private BluetoothFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomAppBar bottomAppBar, @NonNull CoordinatorLayout bottomNavigation,
            @NonNull FloatingActionButton fabConnect, @NonNull RecyclerView recyclerView,
            @NonNull View vv) {
        this.rootView = rootView;
        this.bottomAppBar = bottomAppBar;
        this.bottomNavigation = bottomNavigation;
        this.fabConnect = fabConnect;
        this.recyclerView = recyclerView;
        this.vv = vv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BluetoothFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BluetoothFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false still lets the inflater build layout params from it. The view
        // is then added by hand only when the caller asks, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.bluetooth_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BluetoothFragmentBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // Each break leaves the labeled block and skips the return, so id still holds the lookup
        // that failed. For example, if fab_connect and vv are both absent, fab_connect is named
        // because it is checked first.
        missingId: {
            id = R.id.bottom_app_bar;
            BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomAppBar == null) {
                break missingId;
            }

            id = R.id.bottom_navigation;
            CoordinatorLayout bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.fab_connect;
            FloatingActionButton fabConnect = ViewBindings.findChildViewById(rootView, id);
            if (fabConnect == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.vv;
            View vv = ViewBindings.findChildViewById(rootView, id);
            if (vv == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; another root type ends in a
            // ClassCastException.
            return new BluetoothFragmentBinding((ConstraintLayout) rootView, bottomAppBar,
                    bottomNavigation, fabConnect, recyclerView, vv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
