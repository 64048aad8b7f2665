/*
 * Builds the navigation action from the radio repeater screen to the save screen, carrying one
 * integer argument stored under the key wizardType. The static factory method creates the action
 * with its value. The navigation library then reads getActionId to pick the destination and
 * getArguments to get a Bundle, which the target screen reads under the same key. Equality, hash
 * code and text form all combine that argument with the action id.
 */
package net.ralnetra.rnap.ui.repeaterwizard;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import net.ralnetra.rnap.R;

public class RadioRepeaterFragmentDirections {
  private RadioRepeaterFragmentDirections() {
  }

  public static ActionRadioRepeaterFragmentToSaveFragment actionRadioRepeaterFragmentToSaveFragment(
      int wizardType) {
    return new ActionRadioRepeaterFragmentToSaveFragment(wizardType);
  }

  public static class ActionRadioRepeaterFragmentToSaveFragment implements NavDirections {
    /**
     * Raw map of arguments by name; the only constructor always stores wizardType and nothing
     * removes it, so reads of that key find a boxed Integer.
     */
    private final HashMap arguments = new HashMap();

    private ActionRadioRepeaterFragmentToSaveFragment(int wizardType) {
      this.arguments.put("wizardType", wizardType);
    }

    /**
     * Overwrites the stored value under the same key and returns this so calls can be chained
     * before navigating.
     */
    public ActionRadioRepeaterFragmentToSaveFragment setWizardType(int wizardType) {
      this.arguments.put("wizardType", wizardType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present for this class, so the Bundle always gets the int; the check
      // only matters if the map loses the key.
      if (arguments.containsKey("wizardType")) {
        int wizardType = (int) arguments.get("wizardType");
        __result.putInt("wizardType", wizardType);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_radioRepeaterFragment_to_saveFragment;
    }

    @SuppressWarnings("unchecked")
    public int getWizardType() {
      // Unboxes the stored Integer; this would throw if the key were absent, but the constructor
      // always sets it.
      return (int) arguments.get("wizardType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionRadioRepeaterFragmentToSaveFragment that = (ActionRadioRepeaterFragmentToSaveFragment) object;
      // Both sides always hold the key, so this passes and the comparison falls through to the
      // value and then the action id.
      if (arguments.containsKey("wizardType") != that.arguments.containsKey("wizardType")) {
        return false;
      }
      if (getWizardType() != that.getWizardType()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: wizardType 2 gives 31*1+2 = 33, and the result is then 33*31 plus the
      // action id.
      result = 31 * result + getWizardType();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionRadioRepeaterFragmentToSaveFragment(actionId=" + getActionId() + "){"
          + "wizardType=" + getWizardType()
          + "}";
    }
  }
}
