package net.ralnetra.rnap.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's saved settings (the last device address, the language). MyApplication calls init
 * at start.
 */
object Prefs {
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    }

    fun getString(key: String, default: String): String = preferences.getString(key, default) ?: default

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()
}
