/*
 * Bundles one upcoming maneuver: its text, an optional road name, the distance to it, a rendered
 * icon bitmap and the icon descriptor. It gives the bundle value equality over all five fields.
 */
package com.fenlerix.android.automotive.androidauto.data.navigation

import android.graphics.Bitmap
import guidance.GuidanceInstructionIconDescriptorEntity
import app.measure.Distance2

class CoyoteRoutingInfo (val maneuverText : CharSequence, val roadName : String?,
                    val distanceToManeuver : Distance2, val icon : Bitmap, val entity: GuidanceInstructionIconDescriptorEntity){

    /**
     * Combines the same five fields that equals compares using the usual 31 multiplier; a null
     * roadName contributes 0.
     */
    override fun hashCode(): Int {
        var result = maneuverText.hashCode()
        result = 31 * result + (roadName?.hashCode() ?: 0)
        result = 31 * result + distanceToManeuver.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + entity.hashCode()
        return result
    }

    override fun toString(): String {
        return "CoyoteRoutingInfo(maneuverText=$maneuverText, roadName=$roadName, distanceToManeuver=$distanceToManeuver, icon=$icon, entity=$entity)"
    }

    /**
     * Two instances are equal only when every field matches, so equal instances always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoyoteRoutingInfo) return false

        if (maneuverText != other.maneuverText) return false
        if (roadName != other.roadName) return false
        if (distanceToManeuver != other.distanceToManeuver) return false
        if (icon != other.icon) return false
        if (entity != other.entity) return false

        return true
    }

}
