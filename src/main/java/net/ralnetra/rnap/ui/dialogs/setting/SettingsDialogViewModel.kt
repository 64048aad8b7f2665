/*
 * Supplies the settings sheet with profiles from two stores: setting profiles read from the object
 * store, and NTRIP configs restored through NtripConfigManager. profileNames must run first,
 * because getProfileName and getProfile read the configList it fills.
 */
package net.ralnetra.rnap.ui.dialogs.setting

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import net.ralnetra.rnap.manager.AppManager
import net.ralnetra.rnap.manager.NtripConfigManager
import net.ralnetra.rnap.store.ObjectBox
import net.ralnetra.rnap.store.models.SettingProfile

@HiltViewModel
class SettingsDialogViewModel @Inject constructor(
    private val objectBox: ObjectBox,
    val appManager: AppManager
) : ViewModel() {
    private var mNtripConfig: NtripConfigManager? = null
    var configList: ArrayList<NtripConfigManager>? = null

    fun profileNames(context: Context): List<NtripConfigManager> {
        configList = NtripConfigManager.restoreConfig(context)
        // Falls back to the first restored config; get(0) throws if the restored list is empty.
        mNtripConfig = NtripConfigManager.getLastProfile(context) ?: configList?.get(0)
        return configList ?: arrayListOf()
    }

    fun settingsProfileNames(): List<SettingProfile> {
        // If the store returns null, the result is an empty list without the create-new entry.
        val settings = objectBox.getAllSettings()?.toMutableList()

        // Trailing placeholder entry that lets the user start a new profile
        settings?.add(
            SettingProfile(
                profileName = "Create New Profile"
            )
        )

        return settings?.toList() ?: arrayListOf()
    }

    fun getProfileName(selection: Int): String {
        // An index past the end of a loaded list throws; only an unloaded list or a null name
        // gives the create-new label.
        return configList?.get(selection)?.profileName ?: "Create New Profile"
    }

    fun getProfile(pos: Int): NtripConfigManager? {
        return configList?.get(pos)
    }

}
