/*
 * Gives the recommended-speed line only when that speed is slower than the limit and its truncated
 * km/h is positive. Otherwise it is null.
 */
package app.alert.info

import app.measure.Speed2

class RecommendedSpeedInfo(
    alertExtraInfoResources: AlertExtraInfoResources,
    recommendedSpeed: Speed2,
    speedLimit: Speed2
) : AlertExtraInfo {
    override val text: String? =
        if (recommendedSpeed.isSlowerThan(speedLimit) && recommendedSpeed.truncatedKilometersPerHour > 0) "${alertExtraInfoResources.recommendedSpeedLabel} ${recommendedSpeed.truncatedKilometersPerHour} km/h" else null
}
