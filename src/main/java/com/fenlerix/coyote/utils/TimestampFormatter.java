/*
 * Formats a DateTime as hour and minute in the default time zone, with a placeholder when no time
 * is given.
 */
package com.fenlerix.coyote.utils;

import com.fenlerix.utils.commons.DateTime;

import java.util.Calendar;
import java.util.Date;

public class TimestampFormatter {

    /**
     * Formats time as "H : mm", or "-- : --" when no time is given.
     */
    static public String formatTime(DateTime dateTime) {

        if (dateTime == null) {
            return "-- : --";
        }

        Date date = dateTime.toDate();

        // Calendar.getInstance uses the default time zone, so the hour shown depends on the device
        // setting.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // Only the minute is zero-padded: 9:05 gives "9 : 05" and 14:30 gives "14 : 30".
        return String.format("%d : %02d", hour, minute);
    }
}
