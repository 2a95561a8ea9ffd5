/*
 * Map display model for one end of a forecast alert segment. The two companion factories build a
 * begin or an end instance from ForecastGuidanceAlertData, taking distance, position and bearing
 * from the matching side while both copy the start and end ratios. The icon display type is
 * reduced to the flags showIcon and showBoth. equals and hashCode include the mutable isSelected,
 * so toggling selection changes both equality and hash.
 */
package com.fenlerix.android.jump.view.controller

import com.fenlerix.android.icoyote.services.forecast.ForecastGuidanceAlertData
import com.fenlerix.coyote.services.alertingprofile.forecast.profile.IconDisplayType
import com.fenlerix.utils.commons.Distance
import com.rennorex.location.LatLon

/**
 * The constructor is private, so instances come only from the factories. In them, sequence
 * receives alertType, level receives the bearing, ratio receives distanceStartRatio and threshold
 * receives distanceEndRatio.
 */
class ForecastInfo private constructor(
    val alertName:String,
    private val sequence:Int,
    val distance: Distance,
    private val position: LatLon,
    val level:Int,
    val ratio: Double,
    val threshold: Double,
    iconDisplayType: IconDisplayType,
    private val enabled: Boolean,
    val iconSize: Int,
    val iconUrl: String
) {
    val longitude: Double
        get() = position.longitude
    val latitude: Double
        get() = position.latitude

    /**
     * NONE hides the icon and BOTH sets showBoth; any other type shows the icon only.
     */
    private val showIcon: Boolean = iconDisplayType != IconDisplayType.NONE
    private val showBoth: Boolean = iconDisplayType == IconDisplayType.BOTH

    /**
     * isSelected is part of equals and hashCode. Changing it while the instance is a HashSet
     * element or map key stops that instance from being found.
     */
    var isSelected : Boolean = false


    companion object {
        fun createEndInfo(navForecastAlertData: ForecastGuidanceAlertData,
                          iconDisplayType: IconDisplayType,
                          enabled: Boolean,
                          iconSize: Int,
                          iconUrl: String
        ) : ForecastInfo {
            // The "-end" and "-begin" suffixes keep the two halves of one alert distinct, for
            // example "42-begin" and "42-end".
            return ForecastInfo(
                navForecastAlertData.id + "-end",
                navForecastAlertData.alertType,
                navForecastAlertData.distanceEnd,
                navForecastAlertData.highlightEndLatLon,
                navForecastAlertData.highlightEndBearing,
                navForecastAlertData.distanceStartRatio,
                navForecastAlertData.distanceEndRatio,
                iconDisplayType, enabled, iconSize, iconUrl)
        }
        fun createBeginInfo(navForecastAlertData: ForecastGuidanceAlertData,
                            iconDisplayType: IconDisplayType,
                            enabled: Boolean,
                            iconSize: Int,
                            iconUrl: String
        ) : ForecastInfo {
            return ForecastInfo(
                navForecastAlertData.id + "-begin",
                navForecastAlertData.alertType,
                navForecastAlertData.distanceStart,
                navForecastAlertData.highlightStartLatLon,
                navForecastAlertData.highlightStartBearing,
                navForecastAlertData.distanceStartRatio,
                navForecastAlertData.distanceEndRatio,
                iconDisplayType, enabled, iconSize, iconUrl)
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ForecastInfo

        if (isSelected != other.isSelected) return false
        if (distance != other.distance) return false
        if (sequence != other.sequence) return false
        if (alertName != other.alertName) return false
        // position is compared by reference, so copies holding equal but separate LatLon objects
        // are unequal. hashCode still agrees, because equal instances share one LatLon.
        if (position !== other.position) return false
        if (level != other.level) return false
        if (showIcon != other.showIcon) return false
        if (showBoth != other.showBoth) return false
        if (enabled != other.enabled) return false
        if (ratio != other.ratio) return false
        if (threshold != other.threshold) return false

        return true
    }

    /**
     * The hash covers the same fields as equals. iconSize and iconUrl are left out of both.
     */
    override fun hashCode(): Int {
        var result = ratio.hashCode()
        result = 31 * result + threshold.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + distance.hashCode()
        result = 31 * result + sequence
        result = 31 * result + alertName.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + level.hashCode()
        result = 31 * result + showIcon.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + showBoth.hashCode()
        return result
    }

    fun isShowIcon(): Boolean {
        return showIcon
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun isShowBoth(): Boolean {
        return showBoth
    }
}
