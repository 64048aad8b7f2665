/*
 * Plays beeps from a single background thread created and started with the singleton. The thread
 * blocks on beepThreadSyncToken until startBeeping sets the active flag and notifies it. It then
 * plays a beep and waits delayBetweenBeeps steps of 100 ms, rechecking the flag on each step, so
 * stopBeeping takes effect within about one step.
 */
package net.ralnetra.rnap.manager

import android.media.AudioManager
import android.media.ToneGenerator

enum class SoundManager {
    INSTANCE;

    private val minDelayBetweenBeeps = 100
    @Volatile
    private var beepThreadActive = false
    @Volatile
    var delayBetweenBeeps = 1
    private val beepThreadSyncToken = Any()
    private val toneGen: ToneGenerator = ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME)
    /**
     * With delayBetweenBeeps 5 the gap is about 500 ms; 0 or less skips the sleep, so tones
     * restart back to back.
     */
    private val beepThread = Thread{
        try {
            while (true) {
                synchronized(beepThreadSyncToken) {
                    while (!beepThreadActive) {
                        (beepThreadSyncToken as java.lang.Object).wait()
                    }
                }
                toneGen.startTone(ToneGenerator.TONE_PROP_BEEP)
                var i = 0
                while (i++ < delayBetweenBeeps && beepThreadActive) {
                    Thread.sleep(minDelayBetweenBeeps.toLong())
                }
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    init {
        beepThread.start()
    }


    fun startBeeping() {
        beepThreadActive = true
        synchronized(beepThreadSyncToken) {
            (beepThreadSyncToken as java.lang.Object).notify()
        }
    }

    fun startBeeping(delayBetweenBeeps: Int) {
        this.delayBetweenBeeps = delayBetweenBeeps
        startBeeping()
    }

    fun stopBeeping() {
        // There is no notify here; the thread finishes its current sleep step and then blocks in
        // wait.
        beepThreadActive = false
    }

    fun playNotifySound() {
        toneGen.startTone(ToneGenerator.TONE_CDMA_PRESSHOLDKEY_LITE)
    }
}
