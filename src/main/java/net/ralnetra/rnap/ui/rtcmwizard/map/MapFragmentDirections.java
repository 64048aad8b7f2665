/*
 * Wraps one navigation action ID, the map-to-SIM transition, in argument-free NavDirections; the
 * private constructor leaves only the static factory usable.
 */
package net.ralnetra.rnap.ui.rtcmwizard.map;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import net.ralnetra.rnap.R;

public class MapFragmentDirections {
    private MapFragmentDirections() {
    }

    public static NavDirections actionMapFragmentToSimFragment() {
        return new ActionOnlyNavDirections(R.id.action_mapFragment_to_simFragment);
    }
}
