package com.fenlerix.navigation.views.bindingextensions;

import util.TextJoiner;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.fenlerix.coyote.utils.DistanceHelper;
import com.fenlerix.utils.commons.Distance;

/**
 * Binding adapters for some specific needs for JalveNorViews
 *
 */
public class JalveNorBindingExtensions {

    /**
     * Bind defined distance to the the specefied TExtView.
     * @param pTextView the textView reference where to apply the text.
     * @param distance the distance to display
     * @param pCoeff  the text size, in pixels, applied to the unit part of the formatted string
     */
    @BindingAdapter(value = {"instructionViewModelDistance", "instructionViewModelCoeff"})
    public static void bindJalveNorDistance(TextView pTextView, Distance distance, float pCoeff) {
        // With no distance, the previous text stays in place.
        if(distance == null){
            return;
        }
        String formattedDistance = DistanceHelper.formatDistance(distance);
        String fullDistanceString = TextJoiner.join(formattedDistance, DistanceHelper.metricUnitSymbol(distance));
        SpannableString spannable = new SpannableString(fullDistanceString);
        // Bold covers the formatted number only, from index 0 to its length. Everything after it,
        // the unit and any separator, gets the size span.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, formattedDistance.length(), 0);
        // pCoeff is rounded to whole pixels, for example 14.6 becomes 15 px.
        spannable.setSpan(new AbsoluteSizeSpan(Math.round(pCoeff)), formattedDistance.length(), spannable.length(), 0);
        pTextView.setText(spannable);
    }

}
