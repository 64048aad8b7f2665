/*
 * Builds the navigation action that moves from the sim fragment to the NTRIP fragment, as
 * argument-free NavDirections built from a resource id.
 */
package net.ralnetra.rnap.ui.rtcmwizard.sim;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import net.ralnetra.rnap.R;

public class SimFragmentDirections {
  /**
   * Private constructor: callers use only the static method.
   */
  private SimFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSimFragmentToNtripFragment() {
    return new ActionOnlyNavDirections(R.id.action_simFragment_to_ntripFragment);
  }
}
