/*
 * Displays the latitude of each position update from GpsPreference as text.
 */
package com.lordevia.android.preference

import android.content.Context
import android.util.AttributeSet
import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import java.util.Locale

class GpsLatitudePreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : GpsPreference(context, attrs, defStyle) {
    override fun onPositionChanged(mapPosition: DynamicMapPosition) {
        // %.7g keeps seven significant digits, so 48.8566140 is shown as 48.85661. The English
        // locale forces a dot as the decimal separator.
        this.setValue(String.format(Locale.ENGLISH,"%.7g", mapPosition.latitude))
    }


}
