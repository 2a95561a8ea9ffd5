/*
 * Data-binding adapters that write bold, size-styled spannable text into a TextView. The text is
 * either a value with its unit, a duration, or the difference of two durations. Both binding paths
 * for durations end in formatDuration. It renders "N min" or "H h MM" and can add a leading sign.
 * Missing input renders as a bold "--".
 */
package com.fenlerix.android.jump.activity.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.fenlerix.utils.commons.Duration;

public class DurationBindingExtensions {
    @BindingAdapter({"textWithUnit","unit", "unitLayoutSize"})
    public static void bindTextWithUnit(TextView textView, String text, String unit, float unitLayoutSize) {
        final SpannableString spannableString;
        if (text != null && unit != null) {
            // Example: text "12", unit "km" gives "12 km". The whole string is bold. The size span
            // covers 0 to 3, which is "12 ". The unit keeps the TextView's own size.
            spannableString = new SpannableString(text + " " + unit);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
            spannableString.setSpan(new AbsoluteSizeSpan(Math.round(unitLayoutSize)), 0, spannableString.length() - unit.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            // "--" has length 2, which is why both spans end at index 2.
            spannableString = new SpannableString("--");
            // set the string bold
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            spannableString.setSpan(new AbsoluteSizeSpan(Math.round(unitLayoutSize)), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        textView.setText(spannableString);
    }

    @BindingAdapter({"duration", "hourLayoutSize", "minuteLayoutSize"})
    public static void bindDuration(TextView textView, Duration duration, float hourLayoutSize, float minuteLayoutSize) {
        formatDuration(textView, duration, hourLayoutSize, minuteLayoutSize, false);
    }

    @BindingAdapter({"durationDifference", "compareDuration", "hourLayoutSize", "minuteLayoutSize", "isClockWise"})
    public static void bindDurationDifference(TextView textView, Duration durationDifference, Duration compareDuration, float hourLayoutSize, float minuteLayoutSize, boolean isClockWise) {
        // The check uses reference equality. When both arguments are the same object, the duration
        // itself is formatted rather than a zero difference. When either is null, "--" or the
        // non-null duration results.
        if (durationDifference == compareDuration || durationDifference == null || compareDuration == null) {
            formatDuration(textView, durationDifference, hourLayoutSize, minuteLayoutSize, isClockWise);
        } else {
            // The raw values are subtracted, so the result is negative when durationDifference is
            // smaller than compareDuration.
            Duration diff = Duration.fromValue(durationDifference.getValue() - compareDuration.getValue());
            formatDuration(textView, diff, hourLayoutSize, minuteLayoutSize, isClockWise);
        }
    }

    /**
     * With displaysSign, a "+" or "-" is placed before the number, taken from getSignedValue. A
     * signed value of exactly zero shows "+".
     */
    private static void formatDuration(TextView textView, Duration duration, float hourLayoutSize, float minuteLayoutSize, boolean displaysSign) {
        final SpannableString spannableString;
        if (duration == null) {
            spannableString = new SpannableString("--");
            // set the string bold
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);
            spannableString.setSpan(new AbsoluteSizeSpan(Math.round(hourLayoutSize)), 0, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            long seconds, minutes, hours;
            StringBuilder stringBuilder = new StringBuilder();

            if (displaysSign) {
                if (duration.getSignedValue() >= 0) {
                    stringBuilder.append("+");
                } else {
                    stringBuilder.append("-");
                }
            }

            // Both values are made non-negative, since any sign was already written above. seconds
            // is the remainder of getSeconds() within a minute, truncated to a whole number.
            minutes  = Math.abs(duration.getMinutes());
            seconds  = (long) ((duration.getSeconds() % 60d) % 60d);

            // Example: minutes 0 and seconds 59 give offset 1, so one is added to the hour count.
            // Any other combination adds 0.
            int offset = ((minutes == 0 && seconds == 59)?1:0);

            hours    = Math.abs(duration.getHours()) + offset;

            // With hours, minutes are zero-padded. For example, hours 2 and minutes 5 give "2 h
            // 05", or "+2 h 05" with a sign.
            if (hours > 0) {
                stringBuilder.append(hours).append(" h ");
                if (minutes < 10) {
                    stringBuilder.append("0");
                }
            }

            stringBuilder.append(minutes);

            // Without hours, only minutes are shown. For example, 5 gives "5 min".
            if (hours <= 0) {
                stringBuilder.append(" min");
            }

            String durationString = stringBuilder.toString();
            // hourPosition is the index of "h", or 0 when absent. hourLength is the length of the
            // unit to size: 1 for "h" or 3 for "min".
            int hourPosition = (durationString.contains("h")?durationString.indexOf("h"):0);
            int hourLength = (hourPosition>0?1:3);
            spannableString = new SpannableString(durationString);

            if (hourPosition>0){
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
                // Example: "2 h 05" has "h" at index 2. So "2 " gets hourLayoutSize, "h" gets
                // minuteLayoutSize, and " 05" gets hourLayoutSize.
                spannableString.setSpan(new AbsoluteSizeSpan(Math.round(hourLayoutSize)), 0, hourPosition, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(Math.round(minuteLayoutSize)), hourPosition, hourPosition + hourLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(Math.round(hourLayoutSize)), hourPosition + hourLength, durationString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
                // Example: "5 min" has length 5. So "5 " (0 to 2) gets hourLayoutSize and "min" (2
                // to 5) gets minuteLayoutSize.
                spannableString.setSpan(new AbsoluteSizeSpan(Math.round(hourLayoutSize)), 0, durationString.length() - hourLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(Math.round(minuteLayoutSize)), durationString.length() - hourLength, durationString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        textView.setText(spannableString);
    }
}
