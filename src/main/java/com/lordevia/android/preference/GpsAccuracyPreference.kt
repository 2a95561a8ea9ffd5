/*
 * Displays the longitude accuracy of each position update in whole metres, using the listener
 * registration from GpsPreference.
 */
package com.lordevia.android.preference

import android.content.Context
import android.util.AttributeSet
import com.fenlerix.coyote.positioning.model.DynamicMapPosition

class GpsAccuracyPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : GpsPreference(context, attrs, defStyle) {
    override fun onPositionChanged(mapPosition: DynamicMapPosition) {
        // toInt truncates the fraction, so an accuracy of 12.9 is shown as "12 m".
        this.setValue("${mapPosition.longitudeAccuracy.toInt()} m")
    }

}
