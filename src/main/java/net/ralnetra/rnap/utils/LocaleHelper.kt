/*
 * Keeps the chosen language code under the "selected_language" preference and falls back to the
 * device locale's language when none is stored.
 */
package net.ralnetra.rnap.utils

import java.util.Locale

object LocaleHelper {
    @Suppress("unused")
    enum class Languages(val title: String, val value: String, val country: String) {
        Persian("فارسی", "fa", "IR"),
        English("English", "en", "US");
    }

    fun getLanguage(): String {
        return getPersistedData(Locale.getDefault().language)
    }

    private fun getPersistedData(defaultLanguage: String): String {
        return Prefs.getString("selected_language", defaultLanguage)
    }

    fun persist(language: String) {
        Prefs.putString("selected_language", language)
    }

    fun getLanguage(language: String): Languages? {
        // Linear search by code: for example, "fa" gives Persian, and any unknown code gives null.
        for (entry in Languages.values()) if (entry.value == language) return entry
        return null
    }
}
