/*
 * Builds the navigation action from the radio screen to the save screen, carrying an int
 * wizardType. The nested action keeps its argument in a map keyed by name and copies it into a
 * Bundle when navigation asks for arguments. It compares, hashes and prints itself by wizard type
 * and action ID, so two actions with equal values count as the same.
 */
package net.ralnetra.rnap.ui.rtcmwizard.radio;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import net.ralnetra.rnap.R;

public class RadioFragmentDirections {
    private RadioFragmentDirections() {
    }

    public static ActionRadioFragmentToSaveFragment actionRadioFragmentToSaveFragment(
            int wizardType) {
        return new ActionRadioFragmentToSaveFragment(wizardType);
    }

    public static class ActionRadioFragmentToSaveFragment implements NavDirections {
        /**
         * Raw map from argument name to boxed value. The constructor always fills wizardType and
         * nothing removes it, so the getters below always find it present.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionRadioFragmentToSaveFragment(
                int wizardType) {
            // The int is autoboxed to Integer here and unboxed again by the casts in the getters.
            this.arguments.put("wizardType", wizardType);
        }

        @SuppressWarnings("unchecked")
        public ActionRadioFragmentToSaveFragment setWizardType(int wizardType) {
            this.arguments.put("wizardType", wizardType);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // The key check guards the unboxing cast. With wizardType 3 the returned Bundle holds
            // wizardType=3 as an int.
            if (arguments.containsKey("wizardType")) {
                int wizardType = (int) this.arguments.get("wizardType");
                __outArguments.putInt("wizardType", wizardType);
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.action_radioFragment_to_saveFragment;
        }

        @SuppressWarnings("unchecked")
        public int getWizardType() {
            return (int) this.arguments.get("wizardType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionRadioFragmentToSaveFragment that = (ActionRadioFragmentToSaveFragment) object;
            // Compares key presence first, then the unboxed wizard types, then the action IDs. For
            // example, wizard types 1 and 2 fail at the second step.
            if (arguments.containsKey("wizardType") != that.arguments.containsKey("wizardType")) {
                return false;
            }
            if (getWizardType() != that.getWizardType()) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Uses the usual 31 multiplier. With wizardType 2, the first step gives 31*1+2 = 33,
            // so the final hash is 31*33 = 1023 plus the action ID.
            int result = 1;
            result = 31 * result + getWizardType();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionRadioFragmentToSaveFragment(actionId=" + getActionId() + "){"
                    + "wizardType=" + getWizardType()
                    + "}";
        }
    }
}
