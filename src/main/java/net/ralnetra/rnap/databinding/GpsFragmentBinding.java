/*
 * Binds the gps_fragment layout for code that fills its text views and reacts to its controls. It
 * holds twelve child views and keeps the ConstraintLayout root private, returning it from getRoot.
 * inflate reads the layout and hands the root to bind. bind looks up each id under that root in a
 * fixed sequence and returns a fully populated binding when all twelve exist; otherwise it throws
 * a NullPointerException naming the first id it could not find.
 */
package net.ralnetra.rnap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.ralnetra.rnap.R;

public final class GpsFragmentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomAppBar bottomAppBar;

    @NonNull
    public final CoordinatorLayout bottomNavigation;

    @NonNull
    public final FloatingActionButton fabSetting;

    /**
     * Kept as a plain View, so any view class under the map id satisfies bind, and callers that
     * need a specific type must cast it.
     */
    @NonNull
    public final View map;

    /**
     * progressBar and statusBar are typed ProgressBar and LinearLayout, so the layout must use
     * those classes or their subclasses at these ids.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout statusBar;

    /**
     * The six text fields are plain TextView. A MaterialTextView or AppCompatTextView under these
     * ids would also match, since both are subclasses.
     */
    @NonNull
    public final TextView txtEasting;

    @NonNull
    public final TextView txtFixQuality;

    @NonNull
    public final TextView txtHeight;

    @NonNull
    public final TextView txtLat;

    @NonNull
    public final TextView txtLon;

    @NonNull
    public final TextView txtNorthing;

    /**
     * Private, so that only bind can create an instance after its null checks. The argument order
     * follows the field order.
     */
    private GpsFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomAppBar bottomAppBar, @NonNull CoordinatorLayout bottomNavigation,
            @NonNull FloatingActionButton fabSetting, @NonNull View map,
            @NonNull ProgressBar progressBar, @NonNull LinearLayout statusBar,
            @NonNull TextView txtEasting, @NonNull TextView txtFixQuality,
            @NonNull TextView txtHeight, @NonNull TextView txtLat, @NonNull TextView txtLon,
            @NonNull TextView txtNorthing) {
        this.rootView = rootView;
        this.bottomAppBar = bottomAppBar;
        this.bottomNavigation = bottomNavigation;
        this.fabSetting = fabSetting;
        this.map = map;
        this.progressBar = progressBar;
        this.statusBar = statusBar;
        this.txtEasting = txtEasting;
        this.txtFixQuality = txtFixQuality;
        this.txtHeight = txtHeight;
        this.txtLat = txtLat;
        this.txtLon = txtLon;
        this.txtNorthing = txtNorthing;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GpsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GpsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root rather than
        // parent, and bind can read the ids beneath it.
        View root = inflater.inflate(R.layout.gps_fragment, parent, false);
        // Attaches by hand, so parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GpsFragmentBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // The bluetooth_fragment binding also checks bottom_app_bar and bottom_navigation. Each
        // binding searches only within its own root, so those shared ids refer to different views
        // in each.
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

            id = R.id.fab_setting;
            FloatingActionButton fabSetting = ViewBindings.findChildViewById(rootView, id);
            if (fabSetting == null) {
                break missingId;
            }

            // A missing map view breaks out here, and the exception names map even if later views
            // are also absent.
            id = R.id.map;
            View map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.status_bar;
            LinearLayout statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.txt_easting;
            TextView txtEasting = ViewBindings.findChildViewById(rootView, id);
            if (txtEasting == null) {
                break missingId;
            }

            id = R.id.txt_fix_quality;
            TextView txtFixQuality = ViewBindings.findChildViewById(rootView, id);
            if (txtFixQuality == null) {
                break missingId;
            }

            id = R.id.txt_height;
            TextView txtHeight = ViewBindings.findChildViewById(rootView, id);
            if (txtHeight == null) {
                break missingId;
            }

            id = R.id.txt_lat;
            TextView txtLat = ViewBindings.findChildViewById(rootView, id);
            if (txtLat == null) {
                break missingId;
            }

            id = R.id.txt_lon;
            TextView txtLon = ViewBindings.findChildViewById(rootView, id);
            if (txtLon == null) {
                break missingId;
            }

            // This is the final check, so passing it means all twelve views were found.
            id = R.id.txt_northing;
            TextView txtNorthing = ViewBindings.findChildViewById(rootView, id);
            if (txtNorthing == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout at the top of gps_fragment.
            return new GpsFragmentBinding((ConstraintLayout) rootView, bottomAppBar,
                    bottomNavigation, fabSetting, map, progressBar, statusBar, txtEasting,
                    txtFixQuality, txtHeight, txtLat, txtLon, txtNorthing);
        }
        // Turns the numeric id stored at the failing check into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
