package com.midarel.videoplayer.utils;

import java.util.Locale;

/**
 * Formats play times for the progress labels.
 */
public final class TimeUtil {

    public static final String TIME_FORMAT_01 = "%02d:%02d";
    public static final String TIME_FORMAT_02 = "%02d:%02d:%02d";

    private static final int ONE_HOUR_MS = 60 * 60 * 1000;

    private TimeUtil() {
    }

    /**
     * The format for a source of this duration (ms): hours shown only when it lasts an hour or
     * more, so every label of one source has the same width.
     */
    public static String getFormat(int durationMs) {
        // Exactly 3600000 ms already takes the hours format.
        return durationMs >= ONE_HOUR_MS ? TIME_FORMAT_02 : TIME_FORMAT_01;
    }

    /**
     * The time (ms) in the given format; a null format is chosen from the time itself. Negative
     * times read as 0. E.g. 75000 gives "01:15", and 3725000 with TIME_FORMAT_02 "01:02:05".
     */
    public static String getTime(String format, int timeMs) {
        if (timeMs < 0) {
            timeMs = 0;
        }
        if (format == null) {
            format = getFormat(timeMs);
        }
        // Milliseconds are truncated, so 59999 reads as "00:59".
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        // Any format other than TIME_FORMAT_02, even an unknown one, is treated as TIME_FORMAT_01.
        if (TIME_FORMAT_02.equals(format)) {
            int hours = totalSeconds / 3600;
            int minutes = (totalSeconds / 60) % 60;
            // Locale.US keeps ASCII digits whatever the device locale.
            return String.format(Locale.US, TIME_FORMAT_02, hours, minutes, seconds);
        }
        // Without an hours field the minutes keep counting past 59.
        int minutes = totalSeconds / 60;
        return String.format(Locale.US, TIME_FORMAT_01, minutes, seconds);
    }
}
