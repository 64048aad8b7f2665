/*
 * Process-wide mutable state shared between screens: the current profile, setting, position,
 * dates, lock flag and mode name. Each field keeps its default until some caller assigns it.
 */
package net.ralnetra.rnap.utils

import net.ralnetra.rnap.manager.NtripConfigManager
import net.ralnetra.rnap.store.models.SettingProfile

object Configs {
    var currentProfileSettingSave = 0
    var currentProfile: NtripConfigManager? = null
    var currentSetting: SettingProfile? = null

    var currentLat = 0.0
    var currentLon = 0.0
    var currentHeight = 0.0

    var currentDate = ""

    var licenseDate = ""

    var isLock = false

    var currentModeName = ""
}
