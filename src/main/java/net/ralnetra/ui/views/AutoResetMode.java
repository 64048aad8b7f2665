/*
 * Defines four int modes checked only at compile time through IntDef. Parser turns a raw int into
 * one of them, and any value outside 0 to 3 falls back to UNDER.
 */
package net.ralnetra.ui.views;

import androidx.annotation.IntDef;
import androidx.annotation.IntRange;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention means lint checks the annotation; at run time the values are plain ints.
 */
@IntDef({AutoResetMode.UNDER, AutoResetMode.OVER, AutoResetMode.ALWAYS, AutoResetMode.NEVER})
@Retention(RetentionPolicy.SOURCE)
public @interface AutoResetMode {
    int UNDER = 0;
    int OVER = 1;
    int ALWAYS = 2;
    int NEVER = 3;

    class Parser {
        public static @AutoResetMode
        int fromInt(@IntRange(from = UNDER, to = NEVER) int num) {
            // For example 2 gives ALWAYS, while -1 or 7 reach default and give UNDER.
            int res;
            switch (num) {
                case OVER:
                    res = OVER;
                    break;
                case ALWAYS:
                    res = ALWAYS;
                    break;
                case NEVER:
                    res = NEVER;
                    break;
                case UNDER:
                default:
                    res = UNDER;
                    break;
            }
            return res;
        }
    }
}
