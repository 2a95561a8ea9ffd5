/*
 * Shows the position's longitude accuracy in metres, overriding GpsPreference's position callback.
 */
package com.fenlerix.android.preference

import android.content.Context
import android.util.AttributeSet
import com.fenlerix.coyote.positioning.model.DynamicMapPosition

class GpsAccuracyPreference @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyle: Int = 0) : GpsPreference(context, attrs, defStyle) {

    override fun onPosition(position: DynamicMapPosition) {
        // toInt drops the fraction, so 7.9 shows as "7 m".
        setValue("${position.longitudeAccuracy.toInt()} m")
    }
}
