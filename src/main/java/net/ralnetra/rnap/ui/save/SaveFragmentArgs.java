/*
 * Carries the save fragment's single required int argument, wizardType, held in a map under that
 * key. fromBundle and fromSavedStateHandle read it and throw IllegalArgumentException when it is
 * absent. toBundle and toSavedStateHandle write it back under the same key, so a round trip
 * restores an equal object. Builder starts from a value or from an existing instance and produces
 * new, independent argument objects.
 */
package net.ralnetra.rnap.ui.save;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SaveFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; every public way of getting an instance puts wizardType in it,
   * so getWizardType can unbox it.
   */
  private final HashMap arguments = new HashMap();

  private SaveFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SaveFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the entries, so later Builder changes do not alter an object already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SaveFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SaveFragmentArgs __result = new SaveFragmentArgs();
    bundle.setClassLoader(SaveFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("wizardType")) {
      int wizardType;
      wizardType = bundle.getInt("wizardType");
      __result.arguments.put("wizardType", wizardType);
    } else {
      throw new IllegalArgumentException("Required argument \"wizardType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SaveFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SaveFragmentArgs __result = new SaveFragmentArgs();
    if (savedStateHandle.contains("wizardType")) {
      int wizardType;
      // Unboxes the stored Integer; a key present with a null value would throw
      // NullPointerException here.
      wizardType = savedStateHandle.get("wizardType");
      __result.arguments.put("wizardType", wizardType);
    } else {
      throw new IllegalArgumentException("Required argument \"wizardType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getWizardType() {
    return (int) arguments.get("wizardType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("wizardType")) {
      int wizardType = (int) arguments.get("wizardType");
      __result.putInt("wizardType", wizardType);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("wizardType")) {
      int wizardType = (int) arguments.get("wizardType");
      __result.set("wizardType", wizardType);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SaveFragmentArgs that = (SaveFragmentArgs) object;
    // Compares presence first, then values: two objects built with wizardType 2 are equal, while
    // one with 2 and one with 5 are not.
    if (arguments.containsKey("wizardType") != that.arguments.containsKey("wizardType")) {
      return false;
    }
    if (getWizardType() != that.getWizardType()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: wizardType 3 gives 31 * 1 + 3 = 34; equal objects hold the same value, so they get
    // the same hash.
    result = 31 * result + getWizardType();
    return result;
  }

  @Override
  public String toString() {
    return "SaveFragmentArgs{"
        + "wizardType=" + getWizardType()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(SaveFragmentArgs original) {
      // Copies the original's map, so setters on this builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(int wizardType) {
      this.arguments.put("wizardType", wizardType);
    }

    @NonNull
    public SaveFragmentArgs build() {
      SaveFragmentArgs result = new SaveFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setWizardType(int wizardType) {
      this.arguments.put("wizardType", wizardType);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getWizardType() {
      return (int) arguments.get("wizardType");
    }
  }
}
