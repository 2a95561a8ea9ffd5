/*
 * Produces a recommended-speed line only when the recommended speed is below the speed limit.
 */
package com.fenlerix.android.automotive.androidauto.data.extraInformation

import com.fenlerix.utils.commons.Speed

class RecommendedSpeedContent(
    alertExtraInfoResources: AlertExtraInfoResources,
    recommendedSpeed: Speed,
    speedLimit: Speed
) : ExtraInfoDisplayableTextContent {
    /**
     * A recommended speed equal to or above the limit gives null, so getText can return null and
     * callers must handle a missing line.
     */
    private val text: String? = if (recommendedSpeed.isSlowerThan(speedLimit)) alertExtraInfoResources.getRecommendedSpeedLabel()+" "+recommendedSpeed.getMetersPerSecondInt()+" km/h" else null

    override fun getText(): String? {
        return text
    }
}
