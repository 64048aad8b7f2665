package net.ralnetra.rnap.store.boxes

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder
import net.ralnetra.rnap.store.models.SettingProfile
import net.ralnetra.rnap.store.models.SettingProfile_

/**
 * A class named `SettingBox` that stores and looks up setting profiles.
 *
 * This class initializes a new instance of `SettingBox` from the given `boxStore` and retrieves the `SettingProfile` box.
 *
 * @param boxStore The `BoxStore` instance.
 */
class SettingBox(boxStore: BoxStore){
    private val box: Box<SettingProfile> = boxStore.boxFor(SettingProfile::class.java)

    /**
     * Adds the specified profile to the database.
     *
     * @param settingProfile The profile to add.
     * @return True if the add operation was successful, false otherwise.
     */
    fun addSettingProfile(settingProfile: SettingProfile): Boolean {
        return box.put(settingProfile) > 0
    }

    /**
     * Checks if another settingProfile with the same name (case-insensitive) exists in the database.
     *
     * @param settingProfile The settingProfile to check for existence.
     * @return `true` if a profile with the same name but a different id is found in the database, `false` otherwise.
     */
    fun isSettingProfileExist(settingProfile: SettingProfile): Boolean {
        // Names match ignoring case, so "Base" and "base" count as the same profile.
        val query = box.query(SettingProfile_.profileName.equal(settingProfile.profileName, QueryBuilder.StringOrder.CASE_INSENSITIVE)).build()
        val result = query.findFirst()
        // Closed right after use to release the query's native resources; a new query is built on
        // each call.
        query.close()

        // A match with the same id is the profile itself, as when an existing profile is saved
        // again without renaming it.
        return if (result != null) return result.id != settingProfile.id
        else false
    }

    /**
     * Retrieves a specific profile from the database based on the given ID.
     *
     * @param settingId The unique ID of the profile to retrieve.
     *
     * @return The `SettingProfile` object corresponding to the given ID,
     * or a new `SettingProfile` object if the profile is null.
     */
    fun getSettingProfile(settingId: Long):SettingProfile  {
        // The fallback instance is not put into the box, so it stays unsaved until it is passed to
        // addSettingProfile.
        return box[settingId] ?: SettingProfile()
    }

    /**
     * Retrieves a list of all SettingProfiles from the database.
     *
     * @return List<SettingProfile> A list of SettingProfiles retrieved from the database.
     */
    fun getAllSettings(): List<SettingProfile> {
        return box.all
    }

}
