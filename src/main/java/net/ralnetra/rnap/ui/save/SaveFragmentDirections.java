/*
 * Builds the navigation action from the save fragment to the device info destination, as
 * argument-free NavDirections built from a resource id.
 */
package net.ralnetra.rnap.ui.save;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import net.ralnetra.rnap.R;

public class SaveFragmentDirections {
  /**
   * Private constructor: callers use only the static method.
   */
  private SaveFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSaveFragmentToNavDeviceInfo() {
    return new ActionOnlyNavDirections(R.id.action_saveFragment_to_nav_device_info);
  }
}
