/*
 * Static helpers that format dates and decimal numbers as strings and strip blank characters from
 * both ends of a string.
 */
package net.ralnetra.rnap.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringFormatUtils {

    /**
     * Each date method makes its own SimpleDateFormat, so no formatter is shared between threads.
     */
    public static String getDateUS(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }

    public static String getCurrentDateUS() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * digit sets the number of decimal places: value 3.14159 with digit 2 builds "%.2f" and gives
     * "3.14"; Locale.US uses a dot separator.
     */
    public static String getString(Locale locale, double value, int digit) {
        return String.format(locale, "%." + digit + "f", value);
    }

    public static String getString(double value, int digit) {
        return getString(Locale.US, value, digit);
    }

    public static String getCurrentDate(Locale locale) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale).format(new Date());
    }

    /**
     * Matches spaces, tabs and the listed Unicode space characters at either end; line breaks are
     * not in the set, so they stay.
     */
    public static final String trimSpaceRegex = "(^[ \\t\\xA0\\u1680\\u180e\\u2000-\\u200a\\u202f\\u205f\\u3000]*)|([ \\t\\xA0\\u1680\\u180e\\u2000-\\u200a\\u202f\\u205f\\u3000]*$)";

    @NonNull
    public static String trim(@Nullable String input) {
        // Null becomes an empty string rather than an exception.
        if (input == null)
            return "";

        return input.replaceAll(trimSpaceRegex, "");
    }
}
