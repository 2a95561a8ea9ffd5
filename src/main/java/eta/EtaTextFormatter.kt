/*
 * Writes styled text into TextViews: durations as "H h MM" or "N min" with an optional sign, and
 * distances as value plus unit label, or "--" when the value is missing. All text is bold; numbers
 * take textSize and units unitSize, both converted by DensityUtils.toPixels. applyDeltaEta decides
 * whether a duration shows as an absolute ETA or a difference of two.
 */
@file:JvmName("EtaTextFormatter")

package eta

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView
import app.distance.DistanceUtils
import app.measure.Distance2
import app.measure.Duration2
import yr.DensityUtils

private fun applyEtaSpan(view: TextView, duration: Duration2?, textSize: Float, unitSize: Float, signed: Boolean) {
    val formattedString: SpannableString
    if (duration == null) {
        formattedString = SpannableString("--")
        formattedString.setSpan(StyleSpan(Typeface.BOLD), 0, 2, 0)
        formattedString.setSpan(AbsoluteSizeSpan(DensityUtils.toPixels(textSize)), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    } else {
        val formattedStringBuilder = StringBuilder()
        // Zero counts as positive, so a signed zero duration reads "+0 min".
        if (signed) {
            if (duration.millis >= 0) {
                formattedStringBuilder.append("+")
            }
            else
            {
                formattedStringBuilder.append("-")
            }
        }
        val roadDurationMinutes = Math.abs(duration.roundedMinutesOfHour)
        // True when the minute-of-hour rounds to 0 but the raw minute count modulo 60 truncates to
        // 59, so rounding carried into the next hour, which is then added.
        val showLeftHour = roadDurationMinutes == 0L && (duration.minutes % 60.0 % 60.0).toLong() == 59L
        val roadDurationHours = Math.abs(duration.hours) + (if (showLeftHour) 1 else 0)
        if (roadDurationHours > 0) {
            formattedStringBuilder.append(roadDurationHours)
            formattedStringBuilder.append(" h ")
            // Minutes are zero-padded after hours, e.g. 1 h and 5 min gives "1 h 05"; the hour
            // form has no minute unit.
            if (roadDurationMinutes < 10) {
                formattedStringBuilder.append("0")
            }
        }
        formattedStringBuilder.append(roadDurationMinutes)
        if (roadDurationHours <= 0) {
            formattedStringBuilder.append(" min")
        }

        val formattedEta = formattedStringBuilder.toString()

        val indexOfH = if (formattedEta.contains("h")) formattedEta.indexOf("h") else 0
        // Unit length to shrink: 1 for the "h" in hour form, 3 for "min" in minute form, so "+12
        // min" gets unitSize on [4,7).
        val hourSize = if (indexOfH > 0) 1 else 3
        formattedString = SpannableString(formattedEta)

        //apply special format
        if (indexOfH > 0) { //format hours
            formattedString.setSpan(StyleSpan(Typeface.BOLD), 0, formattedString.length, 0)
            formattedString.setSpan(AbsoluteSizeSpan(DensityUtils.toPixels(textSize)), 0, indexOfH, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            // For "1 h 05" the "h" at [2,3) takes unitSize, with the digits on both sides at
            // textSize.
            formattedString.setSpan(AbsoluteSizeSpan(DensityUtils.toPixels(unitSize)), indexOfH, indexOfH + hourSize, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            formattedString.setSpan(AbsoluteSizeSpan(DensityUtils.toPixels(textSize)), indexOfH + hourSize, formattedEta.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        else { //format minutes
            formattedString.setSpan(StyleSpan(Typeface.BOLD), 0, formattedString.length, 0)
            formattedString.setSpan(AbsoluteSizeSpan(DensityUtils.toPixels(textSize)), 0, formattedEta.length - hourSize, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            formattedString.setSpan(AbsoluteSizeSpan(DensityUtils.toPixels(unitSize)), formattedEta.length - hourSize, formattedEta.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }
    view.text = formattedString
}

fun applyDistanceSpan(textView: TextView, distance: Distance2?, textSize: Float) {
    val formattedDistance: String = if (distance != null) DistanceUtils.formatRounded(distance) else "--"
    val distanceLabel: String = if (distance != null) DistanceUtils.metricUnitLabel(distance) else "--"
    val formattedDistanceString: SpannableString
    if (distance != null) {
        val fullDistance: String = "$formattedDistance $distanceLabel"
        formattedDistanceString = SpannableString(fullDistance)
        formattedDistanceString.setSpan(StyleSpan(Typeface.BOLD), 0, formattedDistanceString.length, 0)
        // Size covers the value and the joining space; the unit label gets no size span and keeps
        // the view's text size.
        formattedDistanceString.setSpan(AbsoluteSizeSpan(DensityUtils.toPixels(textSize)), 0, formattedDistanceString.length - distanceLabel.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
    else {
        formattedDistanceString = SpannableString(formattedDistance)
        formattedDistanceString.setSpan(StyleSpan(Typeface.BOLD), 0, formattedDistance.length, 0)
        formattedDistanceString.setSpan(AbsoluteSizeSpan(DensityUtils.toPixels(textSize)), 0, formattedDistance.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
    textView.text = formattedDistanceString
}

fun applyDeltaEta(textView: TextView, eta: Duration2?, otherEta: Duration2?, textSize: Float, unitSize: Float, signed: Boolean?) {
    val etaDiff: Duration2?
    if(signed == null){
        // A null signed flag shows eta as is, unsigned, ignoring otherEta.
        applyEtaSpan(textView, eta, textSize, unitSize, false)
    } else if (eta != null && otherEta != null && eta != otherEta) {
        // Difference of rounded minutes, e.g. 50 and 42 give 8, shown as "+8 min" when signed;
        // equal rounded values give 0.
        etaDiff = Duration2.ofMinutes(eta.roundedMinutes - otherEta.roundedMinutes)
        applyEtaSpan(textView, etaDiff, textSize, unitSize, signed)
    } else {
        // Reached when either value is null or both are equal, so eta itself is shown, signed if
        // asked, rather than a zero difference.
        applyEtaSpan(textView, eta, textSize, unitSize, signed)
    }
}
