/*
 * Static wrapper around Android Log that adds the "raylog:" prefix to every tag and checks fixed
 * compile-time flags for each level. It also gives a simple stopwatch: startTime stores a mark in
 * shared static state, and each calcTime logs the time since the last mark and then moves the mark
 * forward.
 */
package net.ralnetra.mapping;

import android.os.SystemClock;
import android.util.Log;

public class RayLogger {
    private static final boolean errorEnabled = true;
    private static final boolean debugEnabled = true;
    private static final boolean warningEnabled = true;
    private static final boolean logcat = true;
    /**
     * Shared by every caller and thread; startTime sets it and calcTime reads and advances it.
     */
    private static long markTime;
    private static final String PREFIX_TAG = "raylog:";
    public static void error(String tag, String err) {
        if (errorEnabled) {
            if (logcat) {
                Log.e(PREFIX_TAG + tag, err);
            }
        }
    }

    public static void debug(String tag, String msg) {
        if (debugEnabled) {
            if (logcat) {
                Log.d(PREFIX_TAG + tag, msg);
            }
        }
    }

    public static void warning(String tag, String msg) {
        if (warningEnabled) {
            if (logcat) {
                Log.w(PREFIX_TAG + tag, msg);
            }
        }
    }
    /**
     * Checks only the logcat flag, with no level flag.
     */
    public static void info(String tag, String msg) {
            if (logcat) {
                Log.i(PREFIX_TAG + tag, msg);
            }
    }
    /**
     * Logs the exception's text as the message and passes the exception so its stack trace is
     * logged too.
     */
    public static void exception(String tag,Exception ex) {
        if (errorEnabled) {
            if (logcat) {
                Log.e(PREFIX_TAG + tag ,ex.toString(),ex);
            }
        }
    }

    /**
     * Gated on errorEnabled like error logging; elapsedRealtime is monotonic, so changes to the
     * wall clock do not affect the timings.
     */
    public static void startTime(String tag,String msg) {
        if (errorEnabled) {
            if (logcat) {
                markTime = SystemClock.elapsedRealtime();
                Log.d(PREFIX_TAG + tag + " StartTime>",msg );
            }
        }
    }

    public static void calcTime(String tag,String msg) {
        if (errorEnabled) {
            if (logcat) {
                long now = SystemClock.elapsedRealtime();
                // With a mark at 1000 ms and this call at 1250 ms the message ends in "time(250)";
                // the mark then moves to 1250, so consecutive calls report lap times.
                Log.d(PREFIX_TAG + tag + " CalcTime>",msg + " *********  time(" + (now-markTime) + ")" );
                markTime = now;
            }
        }
    }

}
