/*
 * Shows each received altitude as whole metres, with toInt truncating toward zero, so 12.9 becomes
 * "12 m" and -3.7 becomes "-3 m".
 */
package com.fenlerix.android.preference

import android.content.Context
import android.util.AttributeSet
import com.fenlerix.coyote.positioning.model.DynamicMapPosition

class GpsAltitudePreference @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null, defStyle: Int = 0): GpsPreference(context, attrs, defStyle) {

    override fun onPosition(position: DynamicMapPosition) {
        setValue("${position.altitude.toInt()} m")
    }
}
