/*
 * Opens one ObjectBox store and serves NTRIP and setting profile operations by forwarding each
 * call to a box wrapper. Both wrappers share the single store opened when an instance is created.
 */
package net.ralnetra.rnap.store

import android.content.Context
import io.objectbox.BoxStore
import net.ralnetra.rnap.store.boxes.NtripBox
import net.ralnetra.rnap.store.boxes.SettingBox
import net.ralnetra.rnap.store.models.MyObjectBox
import net.ralnetra.rnap.store.models.NtripProfile
import net.ralnetra.rnap.store.models.SettingProfile

class ObjectBox(context: Context) {
    /**
     * Built during construction and given the application context rather than the caller's
     * context.
     */
    private var boxStore: BoxStore = MyObjectBox.builder()
        .androidContext(context.applicationContext)
        .build()
    /**
     * Must stay below boxStore, because property initializers run in order and both boxes need the
     * already-built store.
     */
    private var ntripBox: NtripBox = NtripBox(boxStore)
    private var settingBox: SettingBox = SettingBox(boxStore)


    fun addNtripProfile(ntripProfile: NtripProfile): Boolean {
        return ntripBox.addNtripProfile(ntripProfile)
    }

    fun getNtripProfile(profileId:Long):NtripProfile? {
        return ntripBox.getNtripProfile(profileId)
    }

    fun addSettingProfile(settingProfile: SettingProfile): Boolean {
        return settingBox.addSettingProfile(settingProfile)
    }

    fun isSettingProfileExist(settingProfile: SettingProfile):Boolean{
        return settingBox.isSettingProfileExist(settingProfile)
    }

    /**
     * Returns a non-null type, unlike getNtripProfile, so SettingBox decides what happens for an
     * unknown id.
     */
    fun getSettingProfile(settingId:Long):SettingProfile{
        return settingBox.getSettingProfile(settingId)
    }

    fun getAllSettings(): List<SettingProfile> {
        return settingBox.getAllSettings()
    }
}
