/*
 * Shows each received latitude with seven significant digits under Locale.ENGLISH, so 48.8566134
 * prints as "48.85661" and the decimal separator is always a dot.
 */
package com.fenlerix.android.preference

import android.content.Context
import android.util.AttributeSet
import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import java.util.Locale

class GpsLatitudePreference @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null, defStyle: Int = 0): GpsPreference(context, attrs, defStyle) {

    override fun onPosition(position: DynamicMapPosition) {
        setValue(String.format(Locale.ENGLISH, "%.7g", position.latitude))
    }
}
