/*
 * Binding adapter that shows a distance as a bold number followed by its unit, with the unit text
 * drawn at the given size.
 */
package com.fenlerix.android.jump.activity.utils;

import android.databinding.BindingAdapter;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.fenlerix.coyote.commons.Distance;
import com.fenlerix.coyote.utils.DistanceHelper;

public class JalveNorBindingExtensions {
    @BindingAdapter({"distance", "unitSize"})
    public static void bindDistance(TextView textView, Distance distance, float unitSize) {
        if (distance == null) {
            return;
        }
        // The meters are moved into the other Distance type that DistanceHelper formats. Value and
        // unit are built separately so each can get its own span.
        com.fenlerix.utils.commons.Distance meters = com.fenlerix.utils.commons.Distance.fromMetersLong(distance.getMeters());
        String value = DistanceHelper.formatDistance(meters);
        String unit = DistanceHelper.metricUnitSymbol(meters);

        SpannableString text = new SpannableString(value + unit);
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, value.length(), 0);
        // Spans are split at value.length(). For a 3-character value, bold covers 0 to 3 and the
        // size span covers 3 to the end. unitSize is rounded to whole pixels, the default unit of
        // AbsoluteSizeSpan.
        text.setSpan(new AbsoluteSizeSpan(Math.round(unitSize)), value.length(), text.length(), 0);

        textView.setText(text);
    }
}
