/*
 * Describes one map marker at either the start or the end of a forecast guidance alert, built by
 * the companion factories from ForecastGuidanceAlertData. Both factories copy the same priority,
 * distance ratios and display settings. They differ only in the key suffix, the distance, the
 * position and the bearing passed as limit. Equality and hashing use every constructor value
 * except rank and iconUrl, plus the mutable selected flag.
 */
package app.forecast.marker

import app.measure.Distance2
import com.fenlerix.android.service.forecast.ForecastGuidanceAlertData
import com.fenlerix.coyote.services.alertingprofile.forecast.profile.IconDisplayType
import com.rennorex.location.LatLon

class ForecastAlertMarker(
    val key: String,
    private val priority: Int,
    val declaration: Distance2,
    private val position: LatLon,
    val limit: Int,
    val startDistance: Double,
    val endDistance: Double,
    type: IconDisplayType,
    val visible: Boolean,
    val rank: Int,
    val iconUrl: String
) {
    /**
     * IconDisplayType becomes two flags: BOTH makes showBoth and showIcon true, NONE makes both
     * false, and any other type shows the icon without showBoth.
     */
    val showBoth: Boolean = type == IconDisplayType.BOTH
    val showIcon: Boolean = type != IconDisplayType.NONE
    val latitude: Double get() = position.latitude
    val longitude: Double get() = position.longitude
    /**
     * Neither the constructor nor the factories set this; it starts false and is part of equals
     * and hashCode, so toggling it changes a marker's equality and hash.
     */
    var selected: Boolean = false

    companion object MarkerFactory {
        /**
         * The key is data.id plus "-end"; for id 42 it is "42-end", which keeps it distinct from
         * "42-begin" on the matching start marker.
         */
        fun createEnd(data: ForecastGuidanceAlertData, type: IconDisplayType, visible: Boolean, rank: Int, iconUrl: String): ForecastAlertMarker {
            return ForecastAlertMarker(
                "${data.id}-end",
                data.alertType,
                data.distanceEnd,
                data.highlightEndLatLon,
                data.highlightEndBearing,
                data.distanceStartRatio,
                data.distanceEndRatio,
                type,
                visible,
                rank,
                iconUrl
            )
        }

        fun createBegin(data: ForecastGuidanceAlertData, type: IconDisplayType, visible: Boolean, rank: Int, iconUrl: String): ForecastAlertMarker {
            return ForecastAlertMarker(
                "${data.id}-begin",
                data.alertType,
                data.distanceStart,
                data.highlightStartLatLon,
                data.highlightStartBearing,
                data.distanceStartRatio,
                data.distanceEndRatio,
                type,
                visible,
                rank,
                iconUrl
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class rather than an is-check, so a subclass instance never
        // equals a ForecastAlertMarker.
        if (javaClass != other?.javaClass) return false

        other as ForecastAlertMarker

        return when {
            selected != other.selected -> false
            declaration != other.declaration -> false
            priority != other.priority -> false
            key != other.key -> false
            position !== other.position -> false
            limit != other.limit -> false
            showIcon != other.showIcon -> false
            showBoth != other.showBoth -> false
            visible != other.visible -> false
            startDistance != other.startDistance -> false
            endDistance != other.endDistance -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // Combines fields with the usual multiplier of 31; rank and iconUrl are left out, as they
        // are in equals.
        var result = startDistance.hashCode()
        result = 31 * result + endDistance.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + declaration.hashCode()
        result = 31 * result + priority
        result = 31 * result + key.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + limit
        result = 31 * result + showIcon.hashCode()
        result = 31 * result + visible.hashCode()
        result = 31 * result + showBoth.hashCode()
        return result
    }
}
