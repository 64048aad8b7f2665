/*
 * Gives typed access to the views of the fragment_home layout under a ConstraintLayout root: two
 * buttons, a toggle group, two inner ConstraintLayouts, six CardViews, six image views, a text
 * view and a MaterialCardView. Code obtains an instance through inflate, which reads the layout
 * and calls bind, or through bind directly on a view it already holds. bind resolves the nineteen
 * ids in declaration order and returns only when all of them are present; otherwise it throws a
 * NullPointerException that names the first missing id. The fields point at the views in the tree,
 * so changes made through them show on those views.
 */
package net.ralnetra.rnap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import net.ralnetra.rnap.R;

public final class FragmentHomeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every view field below is public final and is set once in the constructor. None can be null,
     * because bind rejects a missing view before it constructs the object.
     */
    @NonNull
    public final MaterialButton btnOff;

    @NonNull
    public final MaterialButton btnOn;

    @NonNull
    public final ConstraintLayout cl2;

    @NonNull
    public final ConstraintLayout clRow;

    /**
     * The six cv fields are typed CardView, so the layout must use CardView or a subclass at those
     * ids. ntripCard alone is typed MaterialCardView.
     */
    @NonNull
    public final CardView cvBluetooth;

    @NonNull
    public final CardView cvDevice;

    @NonNull
    public final CardView cvGps;

    @NonNull
    public final CardView cvRadio;

    @NonNull
    public final CardView cvRtcm;

    @NonNull
    public final CardView cvSim;

    @NonNull
    public final AppCompatImageView ivIcon1;

    @NonNull
    public final AppCompatImageView ivIcon2;

    @NonNull
    public final AppCompatImageView ivIcon3;

    @NonNull
    public final AppCompatImageView ivIcon4;

    @NonNull
    public final AppCompatImageView ivIcon5;

    @NonNull
    public final AppCompatImageView ivIcon6;

    @NonNull
    public final MaterialTextView materialTextView;

    @NonNull
    public final MaterialCardView ntripCard;

    @NonNull
    public final MaterialButtonToggleGroup ntripState;

    /**
     * Parameter order must match the call in bind. Many parameters share a type, so a swapped pair
     * would still compile.
     */
    private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnOff, @NonNull MaterialButton btnOn,
            @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout clRow,
            @NonNull CardView cvBluetooth, @NonNull CardView cvDevice, @NonNull CardView cvGps,
            @NonNull CardView cvRadio, @NonNull CardView cvRtcm, @NonNull CardView cvSim,
            @NonNull AppCompatImageView ivIcon1, @NonNull AppCompatImageView ivIcon2,
            @NonNull AppCompatImageView ivIcon3, @NonNull AppCompatImageView ivIcon4,
            @NonNull AppCompatImageView ivIcon5, @NonNull AppCompatImageView ivIcon6,
            @NonNull MaterialTextView materialTextView, @NonNull MaterialCardView ntripCard,
            @NonNull MaterialButtonToggleGroup ntripState) {
        this.rootView = rootView;
        this.btnOff = btnOff;
        this.btnOn = btnOn;
        this.cl2 = cl2;
        this.clRow = clRow;
        this.cvBluetooth = cvBluetooth;
        this.cvDevice = cvDevice;
        this.cvGps = cvGps;
        this.cvRadio = cvRadio;
        this.cvRtcm = cvRtcm;
        this.cvSim = cvSim;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.ivIcon4 = ivIcon4;
        this.ivIcon5 = ivIcon5;
        this.ivIcon6 = ivIcon6;
        this.materialTextView = materialTextView;
        this.ntripCard = ntripCard;
        this.ntripState = ntripState;
    }

    /**
     * Returns the same root that bind received, cast to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller adds getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is non-null, it lets the inflater apply the root's layout attributes.
        // Attaching is done separately, so that bind always gets the inflated root rather than
        // parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        // The lookups run in field order, and each break lands after the block with id holding the
        // id just tried. For example, if cv_gps and iv_icon_3 are both absent, cv_gps is reported
        // and iv_icon_3 is never searched.
        missingId: {
            id = R.id.btn_off;
            MaterialButton btnOff = ViewBindings.findChildViewById(rootView, id);
            if (btnOff == null) {
                break missingId;
            }

            id = R.id.btn_on;
            MaterialButton btnOn = ViewBindings.findChildViewById(rootView, id);
            if (btnOn == null) {
                break missingId;
            }

            // The resource ids here, such as cl_2 and iv_icon_1, are referenced directly through
            // R.id. Renaming an id in the layout therefore means changing the matching lookup here
            // too.
            id = R.id.cl_2;
            ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
            if (cl2 == null) {
                break missingId;
            }

            id = R.id.cl_row;
            ConstraintLayout clRow = ViewBindings.findChildViewById(rootView, id);
            if (clRow == null) {
                break missingId;
            }

            id = R.id.cv_bluetooth;
            CardView cvBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (cvBluetooth == null) {
                break missingId;
            }

            id = R.id.cv_device;
            CardView cvDevice = ViewBindings.findChildViewById(rootView, id);
            if (cvDevice == null) {
                break missingId;
            }

            id = R.id.cv_gps;
            CardView cvGps = ViewBindings.findChildViewById(rootView, id);
            if (cvGps == null) {
                break missingId;
            }

            id = R.id.cv_radio;
            CardView cvRadio = ViewBindings.findChildViewById(rootView, id);
            if (cvRadio == null) {
                break missingId;
            }

            id = R.id.cv_rtcm;
            CardView cvRtcm = ViewBindings.findChildViewById(rootView, id);
            if (cvRtcm == null) {
                break missingId;
            }

            id = R.id.cv_sim;
            CardView cvSim = ViewBindings.findChildViewById(rootView, id);
            if (cvSim == null) {
                break missingId;
            }

            id = R.id.iv_icon_1;
            AppCompatImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon1 == null) {
                break missingId;
            }

            id = R.id.iv_icon_2;
            AppCompatImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon2 == null) {
                break missingId;
            }

            id = R.id.iv_icon_3;
            AppCompatImageView ivIcon3 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon3 == null) {
                break missingId;
            }

            id = R.id.iv_icon_4;
            AppCompatImageView ivIcon4 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon4 == null) {
                break missingId;
            }

            id = R.id.iv_icon_5;
            AppCompatImageView ivIcon5 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon5 == null) {
                break missingId;
            }

            id = R.id.iv_icon_6;
            AppCompatImageView ivIcon6 = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon6 == null) {
                break missingId;
            }

            id = R.id.materialTextView;
            MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
            if (materialTextView == null) {
                break missingId;
            }

            id = R.id.ntrip_card;
            MaterialCardView ntripCard = ViewBindings.findChildViewById(rootView, id);
            if (ntripCard == null) {
                break missingId;
            }

            // This is the last of the nineteen lookups. Any further view that code needs would
            // require its own id, field and check in this sequence.
            id = R.id.ntrip_state;
            MaterialButtonToggleGroup ntripState = ViewBindings.findChildViewById(rootView, id);
            if (ntripState == null) {
                break missingId;
            }

            // Reached only after all nineteen checks pass. The cast needs a ConstraintLayout root;
            // any other root type gives a ClassCastException rather than the NullPointerException
            // below.
            return new FragmentHomeBinding((ConstraintLayout) rootView, btnOff, btnOn, cl2, clRow,
                    cvBluetooth, cvDevice, cvGps, cvRadio, cvRtcm, cvSim, ivIcon1, ivIcon2, ivIcon3,
                    ivIcon4, ivIcon5, ivIcon6, materialTextView, ntripCard, ntripState);
        }
        // Only the failing path gets here, and the name comes from rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
