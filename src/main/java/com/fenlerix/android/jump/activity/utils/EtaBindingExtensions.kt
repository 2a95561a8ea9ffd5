/*
 * Data-binding adapters that write ETA values into TextViews: the arrival time as plain text, and
 * distance and duration as SpannableStrings. In the spannable cases the whole text is bold, the
 * number is set to one absolute size, and the unit is either given its own size or left at the
 * view's size. setEtaDifference decides whether to show a duration itself or its change against a
 * previous duration. It then hands off to the private setDurationText, which builds "H h MM" or "M
 * min" and places size spans around the "h" or the trailing "min". A missing value shows dash
 * placeholders.
 */
package com.fenlerix.android.jump.activity.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.fenlerix.coyote.utils.DistanceHelper
import com.fenlerix.coyote.utils.TimestampFormatter
import com.fenlerix.utils.commons.DateTime
import com.fenlerix.utils.commons.Distance
import com.fenlerix.utils.commons.Duration

import kotlin.math.roundToInt

@BindingAdapter(value = ["etaFormattedTime"])
fun setTimeText(textView: TextView, time: DateTime?) {
    // A null time skips the formatter entirely and shows the fixed "-- : --" placeholder.
    val timeText = time?.let {
        TimestampFormatter.formatTime(time)
    } ?: "-- : --"
    textView.text = timeText
}

/**
 * requireAll keeps its default of true, so this adapter runs only when the layout sets both the
 * distance and the unit text size.
 */
@BindingAdapter(value = ["etaFormattedDistance", "etaUnitTextSize"])
fun setDistanceText(textView: TextView, distance: Distance?, textSize: Float) {
    val initialText = distance?.let { DistanceHelper.formatDistance(it) }
        ?: "--"

    val distanceUnit = distance?.let { DistanceHelper.metricUnitSymbol(it) }
        ?: "--"

    // With no distance, only "--" is shown: the unit placeholder is never appended, and the whole
    // text gets bold and textSize.
    val spannabledString = if (distance == null) {
        SpannableString(initialText).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, initialText.length, 0)
            setSpan(AbsoluteSizeSpan(textSize.roundToInt()), 0, initialText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    } else {
        SpannableString("$initialText $distanceUnit").apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, this.length, 0)
            // The size span stops before the unit, so for a text of "12 km" textSize covers "12 "
            // (5 − 2 = 3 characters) and "km" keeps the view's own size.
            setSpan(
                AbsoluteSizeSpan(textSize.roundToInt()),
                0,
                this.length - distanceUnit.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    textView.text = spannabledString
}

/**
 * Builds the duration text and its spans. Example: 75 minutes gives "1 h 15", where textSize
 * covers "1 ", unitTextSize covers "h" and textSize covers " 15". Example: 5 minutes gives "5
 * min", where textSize covers "5 " and unitTextSize covers "min".
 */
private fun setDurationText(
    durationTextView: TextView,
    duration: Duration?,
    textSize: Float,
    unitTextSize: Float,
    mustShowPrefix: Boolean
) {
    val durationText = duration?.let {
        val builder = StringBuilder()
        if (mustShowPrefix) {
            // The sign comes from millis, so a zero duration gets "+".
            if (duration.millis < 0) {
                builder.append("-")
            } else {
                builder.append("+")
            }
        }
        // La fonction "abs" sur les minutes permet d'enlever le signe "-"
        val minutes = Math.abs(duration.minutesPart.toLong())
        // Si les minutes valent 0 et que le reste vaut 59, on ajoute une heure
        val hours =
            Math.abs(duration.hours) + if (minutes == 0L && ((duration.totalMinutes % 60.0 % 60.0).toLong()) == 59L) 1 else 0
        // Minutes are zero-padded only after an hour part, as in "1 h 05". Without hours they stay
        // bare, as in "5 min".
        if (hours > 0) {
            builder.append(hours).append(" h ")
            if (minutes < 10) builder.append("0")
        }
        builder.append(minutes)
        // The " min" suffix is used only without hours, so the hour form has no trailing unit.
        if (hours <= 0) {
            builder.append(" min")
        }


        // On cherche la position du premier "h"
        val indices = builder.toString().let { txt ->
            if (txt.contains("h")) {
                val h = txt.indexOf("h")
                // The second value is the width of the unit span: 1 for the "h", and 3 for "min".
                val diff = if (h > 0) {
                    1
                } else {
                    3
                }
                Triple(h, diff, SpannableString(txt))
            } else {
                val diff = 3
                Triple(0, diff, SpannableString(txt))
            }
        }
        // Dans le cas où nous avons plusieurs éléments (heure, minutes), on met des spans sur chacun d'eux
        if (indices.first > 0) {
            indices.third.setSpan(StyleSpan(Typeface.BOLD), 0, indices.third.length, 0)
            indices.third.setSpan(
                AbsoluteSizeSpan(textSize.roundToInt()),
                0,
                indices.first,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            indices.third.setSpan(
                AbsoluteSizeSpan(unitTextSize.roundToInt()),
                indices.first,
                indices.first + indices.second,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            indices.third.setSpan(
                AbsoluteSizeSpan(textSize.roundToInt()),
                indices.first + indices.second,
                indices.third.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        // Dans ce cas là, nous n'avons qu'un seul élément : les minutes
        else {
            indices.third.setSpan(StyleSpan(Typeface.BOLD), 0, indices.third.length, 0)
            // The last three characters are "min". builder.length equals the spannable's length
            // because the spannable was built from builder's text.
            indices.third.setSpan(
                AbsoluteSizeSpan(textSize.roundToInt()),
                0,
                builder.length - indices.second,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            indices.third.setSpan(
                AbsoluteSizeSpan(unitTextSize.roundToInt()),
                builder.length - indices.second,
                builder.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        indices.third
    } ?: run {
        // A null duration shows "--", bold and at textSize, with no unit.
        SpannableString("--").apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, this.length, 0)
            setSpan(AbsoluteSizeSpan(textSize.roundToInt()), 0, this.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    durationTextView.text = durationText
}

@BindingAdapter(
    value = ["etaFormattedDuration", "etaPreviousDuration", "etaFormattedDurationSize", "etaUnitTextSize", "etaShowSign"],
    requireAll = false
)
/**
 * Because requireAll is false, unset attributes arrive as null or 0f. A null mustShowPrefix,
 * meaning etaShowSign is not set, shows the duration unsigned. When both durations are present and
 * differ, the text shows their difference in rounded minutes: for example 42 and 35 give
 * Duration.ofMinutes(7), shown as "+7 min". Otherwise the duration itself is shown.
 */
fun setEtaDifference(
        durationTextView: TextView,
        duration: Duration?,
        previousDuration: Duration?,
        textSize: Float,
        unitTextSize: Float,
        mustShowPrefix: Boolean?
) {
    if (mustShowPrefix == null) {
        setDurationText(durationTextView,duration,textSize,unitTextSize,false)
    } else {
        if (duration != null && previousDuration != null && duration != previousDuration) {
            val diffDuration =
                Duration.ofMinutes(duration.totalMinutesRounded - previousDuration.totalMinutesRounded)
            setDurationText(durationTextView,diffDuration,textSize,unitTextSize,mustShowPrefix)
        } else {
            setDurationText(durationTextView,duration,textSize,unitTextSize,mustShowPrefix)
        }
    }
}
