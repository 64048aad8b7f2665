/*
 * Wraps one navigation action ID, the NTRIP-to-radio transition, in argument-free NavDirections;
 * the private constructor leaves only the static factory usable.
 */
package net.ralnetra.rnap.ui.rtcmwizard.ntrip;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import net.ralnetra.rnap.R;

public class NtripFragmentDirections {
    private NtripFragmentDirections() {
    }

    public static NavDirections actionNtripFragmentToRadioFragment() {
        return new ActionOnlyNavDirections(R.id.action_ntripFragment_to_radioFragment);
    }
}
