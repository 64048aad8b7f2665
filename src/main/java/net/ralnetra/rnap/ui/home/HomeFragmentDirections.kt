/*
 * Maps each home-screen destination to a navigation action id with no arguments, for HomeFragment
 * to pass to navigate().
 */
package net.ralnetra.rnap.ui.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.ralnetra.rnap.R

/**
 * The private constructor leaves the companion functions as the only way to use this type.
 */
public class HomeFragmentDirections private constructor() {
  public companion object {
    /**
     * Each function returns a new ActionOnlyNavDirections that holds only its action id from R.id.
     */
    public fun actionNavHomeToNavBluetooth(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_home_to_nav_bluetooth)

    public fun actionNavHomeToNavRtcm(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_home_to_nav_rtcm)

    public fun actionNavHomeToNavSim(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_home_to_nav_sim)

    public fun actionNavHomeToNavRadio(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_home_to_nav_radio)

    public fun actionNavHomeToNavDevice(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_home_to_nav_device)

    public fun actionNavHomeToNavGps(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_home_to_nav_gps)
  }
}
