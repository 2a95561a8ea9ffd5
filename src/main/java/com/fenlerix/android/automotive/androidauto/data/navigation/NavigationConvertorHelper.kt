/*
 * Translates guidance instruction icons into the androidx Maneuver types that buildRoutingInfo
 * sets on each step.
 */
package com.fenlerix.android.automotive.androidauto.data.navigation

import androidx.car.app.navigation.model.Maneuver
import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionIcon

/**
 * mapOf keeps the later pair when a key repeats, so UNDEFINED maps to TYPE_NAME_CHANGE rather than
 * TYPE_UNKNOWN. withDefault affects only getValue: there, an icon with no entry yields
 * TYPE_UNKNOWN, while get or indexing still returns null for it.
 */
val iconToManeuverMap = mapOf(
    GuidanceInstructionIcon.UNDEFINED to Maneuver.TYPE_UNKNOWN,
    GuidanceInstructionIcon.START to Maneuver.TYPE_DEPART,
    GuidanceInstructionIcon.UNDEFINED to Maneuver.TYPE_NAME_CHANGE,
    GuidanceInstructionIcon.KEEP_LEFT to Maneuver.TYPE_KEEP_LEFT,
    GuidanceInstructionIcon.KEEP_RIGHT to Maneuver.TYPE_KEEP_RIGHT,
    GuidanceInstructionIcon.LIGHT_LEFT to Maneuver.TYPE_TURN_SLIGHT_LEFT,
    GuidanceInstructionIcon.LIGHT_RIGHT to Maneuver.TYPE_TURN_SLIGHT_RIGHT,
    GuidanceInstructionIcon.QUITE_LEFT to Maneuver.TYPE_TURN_NORMAL_LEFT,
    GuidanceInstructionIcon.QUITE_RIGHT to Maneuver.TYPE_TURN_NORMAL_RIGHT,
    GuidanceInstructionIcon.HEAVY_LEFT to Maneuver.TYPE_TURN_SHARP_LEFT,
    GuidanceInstructionIcon.HEAVY_RIGHT to Maneuver.TYPE_TURN_SHARP_RIGHT,
    GuidanceInstructionIcon.UTURN_LEFT to Maneuver.TYPE_U_TURN_LEFT,
    GuidanceInstructionIcon.UTURN_RIGHT to Maneuver.TYPE_U_TURN_RIGHT,
    GuidanceInstructionIcon.ENTER_HIGHWAY_LEFT_LANE to Maneuver.TYPE_ON_RAMP_NORMAL_LEFT,
    GuidanceInstructionIcon.ENTER_HIGHWAY_RIGHT_LANE to Maneuver.TYPE_ON_RAMP_NORMAL_RIGHT,
    GuidanceInstructionIcon.LEAVE_HIGHWAY_LEFT_LANE to Maneuver.TYPE_OFF_RAMP_NORMAL_LEFT,
    GuidanceInstructionIcon.LEAVE_HIGHWAY_RIGHT_LANE to Maneuver.TYPE_OFF_RAMP_NORMAL_RIGHT,
    GuidanceInstructionIcon.GO_STRAIGHT to Maneuver.TYPE_STRAIGHT,
    GuidanceInstructionIcon.FERRY to Maneuver.TYPE_FERRY_BOAT,
    GuidanceInstructionIcon.PASS_STATION to Maneuver.TYPE_FERRY_TRAIN,
    GuidanceInstructionIcon.END to Maneuver.TYPE_DESTINATION
)
        .withDefault { Maneuver.TYPE_UNKNOWN }
