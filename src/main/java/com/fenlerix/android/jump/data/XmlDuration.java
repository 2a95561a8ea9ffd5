package com.fenlerix.android.jump.data;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An XML Schema duration such as "PT1H20M5S" or "P1DT2H" (PnYnMnDTnHnMnS, optionally signed, the
 * seconds possibly fractional). A year counts 365 days and a month 30, as a duration has no start
 * date to count from.
 */
public final class XmlDuration {

    private static final Pattern FORMAT = Pattern.compile(
            "(-)?P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+(?:\\.\\d+)?)S)?)?");

    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private final long timeInMillis;

    /**
     * @throws IllegalArgumentException when the text is not a duration
     */
    public XmlDuration(String text) {
        Matcher matcher = text == null ? null : FORMAT.matcher(text.trim());
        if (matcher == null || !matcher.matches() || "P".equals(text.trim()) || text.trim().endsWith("T")) {
            throw new IllegalArgumentException("Not an XML duration: " + text);
        }
        long millis = number(matcher.group(2)) * 365 * DAY
                + number(matcher.group(3)) * 30 * DAY
                + number(matcher.group(4)) * DAY
                + number(matcher.group(5)) * HOUR
                + number(matcher.group(6)) * MINUTE;
        if (matcher.group(7) != null) {
            millis += Math.round(Double.parseDouble(matcher.group(7)) * SECOND);
        }
        this.timeInMillis = matcher.group(1) != null ? -millis : millis;
    }

    private static long number(String digits) {
        return digits == null ? 0 : Long.parseLong(digits);
    }

    public long getTimeInMillis() {
        return timeInMillis;
    }
}
