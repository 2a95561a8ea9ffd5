/*
 * Shows the predicted-speed label with the reference speed capped at the limit, so 130 against a
 * 110 limit shows "110 km/h". Never null.
 */
package app.alert.info

import app.measure.Speed2

class ReferenceSpeedInfo(
        alertExtraInfoResources: AlertExtraInfoResources,
        referenceSpeed: Speed2,
        speedLimit: Speed2
) : AlertExtraInfo {
    override val text: String = "${alertExtraInfoResources.predictedSpeedLabel} ${if (referenceSpeed.isFasterThan(speedLimit)) speedLimit.truncatedKilometersPerHour else referenceSpeed.truncatedKilometersPerHour} km/h"
}
