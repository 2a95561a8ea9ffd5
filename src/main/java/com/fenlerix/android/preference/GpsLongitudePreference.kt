/*
 * Shows each received longitude with seven significant digits under Locale.ENGLISH, so 2.35222
 * prints as "2.352220", padded with zeros and using a dot separator.
 */
package com.fenlerix.android.preference

import android.content.Context
import android.util.AttributeSet
import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import java.util.Locale

class GpsLongitudePreference @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null, defStyle: Int = 0): GpsPreference(context, attrs, defStyle) {

    override fun onPosition(position: DynamicMapPosition) {
        setValue(String.format(Locale.ENGLISH, "%.7g", position.longitude))
    }
}
