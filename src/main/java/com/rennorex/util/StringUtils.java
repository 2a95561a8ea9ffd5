package com.rennorex.util;

import java.util.Locale;

/**
 * String helpers of the guidance texts, the download checksums and the favourites' ETA.
 */
public final class StringUtils {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private StringUtils() {
    }

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True for null, "" and text made only of whitespace.
     */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The bytes as lower-case hexadecimal, two digits a byte.
     */
    public static String toHexString(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX_DIGITS[(bytes[i] >> 4) & 0x0F];
            out[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0x0F];
        }
        return new String(out);
    }

    /**
     * A duration in seconds as hours and minutes ("1h05"), or minutes alone under an hour ("12 min").
     */
    public static String formatDuration(int seconds) {
        int minutes = Math.max(0, seconds) / 60;
        int hours = minutes / 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%dh%02d", hours, minutes % 60);
        }
        return String.format(Locale.getDefault(), "%d min", minutes);
    }
}
