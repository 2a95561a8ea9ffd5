/*
 * Builds the average-speed line as label, truncated km/h and unit, e.g. "label 87 km/h". It is
 * null when that value is not positive.
 */
package app.alert.info

import app.measure.Speed2

class AverageSpeedInfo(
    alertExtraInfoResources: AlertExtraInfoResources,
    averageSpeed: Speed2
) : AlertExtraInfo {

    override val text: String? =
        if (averageSpeed.truncatedKilometersPerHour > 0) "${alertExtraInfoResources.averageSpeedLabel} ${averageSpeed.truncatedKilometersPerHour} km/h" else null
}
