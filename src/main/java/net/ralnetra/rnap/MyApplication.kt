/*
 * Starts the app: super.onCreate injects it, then Prefs gets this context and Timber gets a
 * DebugTree if none is planted.
 */
package net.ralnetra.rnap

import dagger.hilt.android.HiltAndroidApp
import net.ralnetra.rnap.utils.Prefs
import timber.log.Timber

@HiltAndroidApp
class MyApplication : Hilt_MyApplication() {
    override fun onCreate() {
        super.onCreate()
        Prefs.init(this)
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
    }
}
