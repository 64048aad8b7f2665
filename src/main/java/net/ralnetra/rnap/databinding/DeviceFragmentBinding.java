/*
 * Binds the device_fragment layout, a NestedScrollView root holding six AppCompatTextView fields,
 * so that callers can set text on each view without id lookups. inflate reads the layout and
 * delegates to bind. bind resolves the six ids one after another and constructs the binding only
 * when it finds all of them. A missing view stops the search at once and raises a
 * NullPointerException carrying that id's resource name.
 */
package net.ralnetra.rnap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ralnetra.rnap.R;

public final class DeviceFragmentBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatTextView txtBattery;

    @NonNull
    public final AppCompatTextView txtDeviceName;

    @NonNull
    public final AppCompatTextView txtGenerateDate;

    @NonNull
    public final AppCompatTextView txtProductNumber;

    @NonNull
    public final AppCompatTextView txtSerialNumber;

    @NonNull
    public final AppCompatTextView txtSimStatus;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private DeviceFragmentBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatTextView txtBattery, @NonNull AppCompatTextView txtDeviceName,
            @NonNull AppCompatTextView txtGenerateDate, @NonNull AppCompatTextView txtProductNumber,
            @NonNull AppCompatTextView txtSerialNumber, @NonNull AppCompatTextView txtSimStatus) {
        this.rootView = rootView;
        this.txtBattery = txtBattery;
        this.txtDeviceName = txtDeviceName;
        this.txtGenerateDate = txtGenerateDate;
        this.txtProductNumber = txtProductNumber;
        this.txtSerialNumber = txtSerialNumber;
        this.txtSimStatus = txtSimStatus;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent. With no parent, the inflater drops the
        // root's own layout attributes, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeviceFragmentBinding bind(@NonNull View rootView) {
        // The id of the current lookup is kept so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.txt_battery;
            // findChildViewById searches below rootView, and the result is cast to the declared
            // type. A view of another class under this id therefore throws a ClassCastException
            // here.
            AppCompatTextView txtBattery = ViewBindings.findChildViewById(rootView, id);
            if (txtBattery == null) {
                break missingId;
            }

            id = R.id.txt_device_name;
            AppCompatTextView txtDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (txtDeviceName == null) {
                break missingId;
            }

            id = R.id.txt_generate_date;
            AppCompatTextView txtGenerateDate = ViewBindings.findChildViewById(rootView, id);
            if (txtGenerateDate == null) {
                break missingId;
            }

            id = R.id.txt_product_number;
            AppCompatTextView txtProductNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtProductNumber == null) {
                break missingId;
            }

            id = R.id.txt_serial_number;
            AppCompatTextView txtSerialNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtSerialNumber == null) {
                break missingId;
            }

            // This is the last lookup, so reaching the return below means every id resolved.
            id = R.id.txt_sim_status;
            AppCompatTextView txtSimStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtSimStatus == null) {
                break missingId;
            }

            return new DeviceFragmentBinding((NestedScrollView) rootView, txtBattery, txtDeviceName,
                    txtGenerateDate, txtProductNumber, txtSerialNumber, txtSimStatus);
        }
        // getResourceName gives the package:type/entry form. For example, when only that view is
        // missing, the message ends in id/txt_sim_status. An id unknown to the resources would
        // throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
