/*
 * Wraps one navigation action ID, the GPS-to-map transition, in argument-free NavDirections; the
 * private constructor leaves only the static factory usable.
 */
package net.ralnetra.rnap.ui.rtcmwizard.gps;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import net.ralnetra.rnap.R;

public class GPSFragmentDirections {
    private GPSFragmentDirections() {
    }

    public static NavDirections actionNavGpsFragmentToMapFragment() {
        return new ActionOnlyNavDirections(R.id.action_nav_gps_fragment_to_mapFragment);
    }
}
