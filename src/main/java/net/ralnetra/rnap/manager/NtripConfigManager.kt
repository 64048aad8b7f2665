/*
 * Keeps NTRIP connection profiles in a private SharedPreferences file named after the nested
 * NtripConfig interface, storing each profile under its profile name as a set of "key:value"
 * strings. storeConfig turns a config into that set through createDataSet and writes it
 * synchronously. restoreConfig and getLastProfile read sets back through createConfig, which
 * returns null unless every field parses to a valid value. restoreConfig creates and saves a
 * "default" profile when nothing valid is stored. setLastProfile records a profile name that
 * getLastProfile later resolves from the same file.
 */
package net.ralnetra.rnap.manager

import android.content.Context
import android.content.SharedPreferences

import timber.log.Timber

/**
 * Mutable settings for one profile; profileName is the preferences key its set is stored under.
 */
class NtripConfigManager(
    var ip: String?,
    var port: Int,
    var gga: Int,
    var user: String?,
    var pass: String?,
    var mountPoint: String?,
    var profileName: String
) {
    companion object {
        /**
         * Stored in the same file as the profiles, but as a plain string, so restoreConfig's set
         * check skips it.
         */
        private const val LAST_PROFILE = "LAST_PROFILE"
        /**
         * Writes port 2101, gga 0 and empty strings, which pass isValid; an existing profile with
         * the same name is overwritten.
         */
        fun storeNewConfig(profileName: String, context: Context) {
            storeConfig(
                context, NtripConfigManager(
                    "", 2101, 0,
                    "", "", "", profileName
                )
            )
        }

        fun deleteProfiles(list: ArrayList<String>, context: Context) {
            val sharedPreferences = context.getSharedPreferences(
                NtripConfig::class.java.simpleName,
                Context.MODE_PRIVATE
            )
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            // Removing the profile that LAST_PROFILE still names makes getLastProfile return null,
            // and removing every profile makes the next restoreConfig create "default" again.
            for (p in list) editor.remove(p)
            editor.apply()
        }


        fun setLastProfile(context: Context, profileName: String?) {
            val sharedPreferences: SharedPreferences = context.getSharedPreferences(
                NtripConfig::class.java.simpleName,
                Context.MODE_PRIVATE
            )
            sharedPreferences.edit().putString(LAST_PROFILE, profileName).apply()
        }

        fun getLastProfile(context: Context): NtripConfigManager? {
            val sharedPreferences: SharedPreferences = context.getSharedPreferences(
                NtripConfig::class.java.simpleName,
                Context.MODE_PRIVATE
            )
            val lastProfile: String? = sharedPreferences.getString(LAST_PROFILE, "")
            val lastProfileValues: Set<String>? =
                sharedPreferences.getStringSet(lastProfile, null)

            // Null both when no set is stored under the remembered name and when that set fails
            // validation in createConfig.
            return if (lastProfileValues != null && lastProfile != null) createConfig(
                lastProfile,
                lastProfileValues
            ) else null
        }

        fun restoreConfig(context: Context): ArrayList<NtripConfigManager> {
            val sharedPreferences: SharedPreferences = context.getSharedPreferences(
                NtripConfig::class.java.simpleName,
                Context.MODE_PRIVATE
            )
            val map: Map<String, *> = sharedPreferences.all
            val ntripConfigList: ArrayList<NtripConfigManager> = ArrayList()
            for (entry in map.entries) {
                val profileName: String = entry.key
                val value: Any? = entry.value
                // Only set-valued entries are treated as profiles; any other non-set key apart
                // from LAST_PROFILE is logged and ignored.
                if (value is Set<*>) {
                    try {
                        //noinspection unchecked
                        val ntripConfig: NtripConfigManager? =
                            createConfig(profileName, value as Set<String>)
                        if (ntripConfig != null) ntripConfigList.add(ntripConfig) else Timber.w(
                            "could not create ntrip config from set, key:%s",
                            profileName
                        )
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                } else if (profileName != LAST_PROFILE) {
                    Timber.d("ignore key value of ntrip config, key:%s", profileName)
                }
            }
            // The default profile is also saved, so later calls load it from storage rather than
            // creating it again.
            if (ntripConfigList.size == 0) {
                val ntripConfig = NtripConfigManager(
                    "",
                    2101, 0,
                    "", "", "", "default"
                )
                ntripConfigList.add(ntripConfig)
                storeConfig(context, ntripConfig)
            }
            return ntripConfigList
        }

        private fun createConfig(
            profileName: String,
            dataSet: Set<String>
        ): NtripConfigManager? {
            // Null and -1 act as "not found" markers, so a set missing any key fails isValid and
            // yields null.
            val ntripConfigManager =
                NtripConfigManager(null, -1, -1, null, null, null, profileName)
            for (data in dataSet) {
                // Elements are matched by prefix; the text fields use replaceFirst so only the
                // leading tag is removed and values may contain colons, e.g. "pass:a:b" gives
                // "a:b".
                if (data.indexOf("gga") == 0) {
                    ntripConfigManager.gga = data.replace("gga:", "").toInt()
                    continue
                }
                if (data.indexOf("port") == 0) {
                    ntripConfigManager.port = data.replace("port:", "").toInt()
                    continue
                }
                if (data.indexOf("ip") == 0) {
                    ntripConfigManager.ip = data.replaceFirst("ip:", "")
                    continue
                }
                if (data.indexOf("user") == 0) {
                    ntripConfigManager.user = data.replaceFirst("user:", "")
                    continue
                }
                if (data.indexOf("pass") == 0) {
                    ntripConfigManager.pass = data.replaceFirst("pass:", "")
                    continue
                }
                if (data.indexOf("mountPoint") == 0) {
                    ntripConfigManager.mountPoint = data.replaceFirst("mountPoint:", "")
                }
            }
            // For example, a stored "port:0" parses to port 0, fails the port <= 0 check and
            // returns null.
            return if (ntripConfigManager.isValid) ntripConfigManager else null
        }


        fun storeConfig(context: Context, config: NtripConfigManager) {
            val sharedPreferences: SharedPreferences = context.getSharedPreferences(
                NtripConfig::class.java.simpleName,
                Context.MODE_PRIVATE
            )
            val dataSet: Set<String> =
                createDataSet(
                    config
                )
            // commit writes synchronously and reports success, unlike the apply calls in the other
            // writers.
            val res: Boolean = sharedPreferences.edit()
                .putStringSet(
                    config.profileName,
                    dataSet
                )
                .commit()
            if (!res) {
                Timber.e("Could not write the new values to persistent storage")
            }
        }

        private fun createDataSet(config: NtripConfigManager): Set<String> {
            // Order does not matter because createConfig matches each element by its prefix; a
            // null field is concatenated as the text "null" and reads back as that string.
            val dataSet: MutableSet<String> = HashSet()
            dataSet.add(NtripConfig.ip + ":" + config.ip)
            dataSet.add(NtripConfig.user + ":" + config.user)
            dataSet.add(NtripConfig.port + ":" + config.port)
            dataSet.add(NtripConfig.gga + ":" + config.gga)
            dataSet.add(NtripConfig.pass + ":" + config.pass)
            dataSet.add(NtripConfig.mountPoint + ":" + config.mountPoint)
            return dataSet
        }
    }

    /**
     * Empty strings count as valid; port must be positive and gga non-negative.
     */
    private val isValid: Boolean
        get() = !(ip == null || user == null || pass == null || port <= 0 || gga < 0 || mountPoint == null)

    private interface NtripConfig {
        companion object {
            const val ip = "ip"
            const val port = "port"
            const val user = "user"
            const val pass = "pass"
            const val gga = "gga"
            const val mountPoint = "mountPoint"
        }
    }
}
