package com.fenlerix.coyote.maps.here.services.utils

import android.content.Context
import android.graphics.Bitmap
import app.res.StringIds
import com.fenlerix.coyote.services.destination.Destination
import com.here.android.mpa.routing.Maneuver
import com.here.android.mpa.routing.Signpost
import guidance.GuidanceInstruction

/**
 * Wraps a Maneuver and builds its guidance strings on every access from the context's resources.
 * Nothing is cached, so each getter re-reads the maneuver.
 */
class LazyGuidanceInstructionAction(private val mManeuver: Maneuver,
                                    private val mContext: Context,
                                    private val destination: Destination?) : GuidanceInstruction {
    /**
     * Return the action message associated. By default, return an empty message.
     * @return The associated action message
     */
    private val actionText: String
        get() {
            val action = mManeuver.action
            return when (action) {
                Maneuver.Action.CHANGE_LINE -> mContext.getString(StringIds.maneuver_action_change_line)
                Maneuver.Action.CHANGE_HIGHWAY -> mContext.getString(StringIds.maneuver_action_change_highway)
                Maneuver.Action.CONTINUE_HIGHWAY -> mContext.getString(StringIds.maneuver_action_continue_highway)
                // For END the destination name is used first. Its first address line is used when
                // the name is null or blank. The generic end string is used only when that line is
                // null, so a blank line1 is returned as is.
                Maneuver.Action.END -> {
                    var name = destination?.address?.name
                    if (name.isNullOrBlank()) {
                        name = destination?.address?.line1
                    }
                    name ?: mContext.getString(StringIds.maneuver_action_end)
                }
                Maneuver.Action.ENTER_HIGHWAY -> mContext.getString(StringIds.maneuver_action_enter_highway)
                Maneuver.Action.ENTER_HIGHWAY_FROM_LEFT -> mContext.getString(StringIds.maneuver_action_enter_highway_from_left)
                Maneuver.Action.ENTER_HIGHWAY_FROM_RIGHT -> mContext.getString(StringIds.maneuver_action_enter_highway_from_right)
                Maneuver.Action.FERRY -> mContext.getString(StringIds.maneuver_action_ferry)
                Maneuver.Action.HEAD_TO -> mContext.getString(StringIds.maneuver_action_head_to)
                Maneuver.Action.JUNCTION -> mContext.getString(StringIds.maneuver_action_junction)
                Maneuver.Action.LEAVE_HIGHWAY -> mContext.getString(StringIds.maneuver_action_leave_highway)
                Maneuver.Action.NO_ACTION -> mContext.getString(StringIds.maneuver_action_no_action)
                Maneuver.Action.PASS_JUNCTION -> mContext.getString(StringIds.maneuver_action_pass_junction)
                Maneuver.Action.PASS_STATION -> mContext.getString(StringIds.maneuver_action_pass_station)
                Maneuver.Action.ROUNDABOUT -> mContext.getString(StringIds.maneuver_action_roundabout)
                Maneuver.Action.STOPOVER -> mContext.getString(StringIds.maneuver_action_stopover)
                Maneuver.Action.UTURN -> mContext.getString(StringIds.maneuver_action_uturn)
                else -> ""
            }
        }

    /**
     * Convert a list of signpost direction into a single chain of characters separated by a separator.
     * Directions with a blank text are ignored.
     * @param signpostDirections The directions to merge
     * @return The merged directions
     */
    private fun getDirectionsText(signpostDirections: List<Signpost.LocalizedLabel>): String {
        // Trimming drops every character at or below a space, so labels made only of control
        // characters are skipped too. The untrimmed text is kept for the join.
        val filteredDirections = signpostDirections.filter { it.text.trim { ch -> ch <= ' ' }.isNotEmpty() }
        return if (filteredDirections.isEmpty()) {
            ""
        }
        else {
            // Labels "Lyon", " " and "Paris" give "Lyon / Paris".
            filteredDirections.joinToString(" / ") { it.text }
        }
    }

    /**
     * Return the instruction message associated. By default, return the next road name instruction if it exist
     * or a generic action or turn message.
     * @return The instruction message, or an empty string if no specific instruction / turn / action is available
     */
    private val instructionText: String
        get() {
            val action = mManeuver.action
            val turn = mManeuver.turn
            val nextRoadNumber = mManeuver.nextRoadNumber
            val nextRoadName = mManeuver.nextRoadName
            val signpost = mManeuver.signpost
            if (signpost != null) {
                // Try to use the exit number / text information to get instruction
                val exitNumber = signpost.exitNumber
                val directions = signpost.exitDirections
                // With an exit number this branch always returns, so road numbers and names are
                // never consulted. The suffix comes from the directions first, then from the exit
                // text.
                if (exitNumber.isNotEmpty()) {
                    return if (!directions.isEmpty()) {
                        "${mContext.getString(StringIds.maneuver_exit, exitNumber)} : ${getDirectionsText(directions)}"
                    }
                    else if (signpost.exitText.isNotEmpty()) {
                        "${mContext.getString(StringIds.maneuver_exit, exitNumber)} : ${signpost.exitText}"
                    }
                    else {
                        mContext.getString(StringIds.maneuver_exit, exitNumber)
                    }
                }
                else if (!directions.isEmpty()) {
                    // Use the direction information as instruction
                    val directionsText = getDirectionsText(directions)
                    // When every direction is blank the joined text is empty, and control falls
                    // through to the road number and name rules below.
                    if (directionsText.isNotEmpty()) {
                        return directionsText
                    }
                }
            }
            // The road number is used as text only when there is no next-road image. When an image
            // exists, the name alone is used, or the turn or action if the name is empty.
            if (!nextRoadNumber.isNullOrEmpty() && (mManeuver.nextRoadImage == null)) {
                return if (nextRoadName.isNullOrEmpty()) {
                    // With number "A7" and name "Main Street" the result is "A7 - Main Street";
                    // with no name it is just "A7".
                    nextRoadNumber
                }
                else {
                    "$nextRoadNumber - $nextRoadName"
                }
            }
            else if (nextRoadName.isNotEmpty()) {
                return nextRoadName
            }
            else if (turn != null && turn != Maneuver.Turn.UNDEFINED) {
                return this.turnText
            }
            else if (action != null) {
                return this.actionText
            }
            else {
                return ""
            }
        }

    /**
     * Return the turn message associated. By default, return an empty message.
     * @return The associated turn message
     */
    private val turnText: String
        get() {
            val turn = mManeuver.turn
            return when (turn) {
                Maneuver.Turn.HEAVY_LEFT -> mContext.getString(StringIds.maneuver_turn_heavy_left)
                Maneuver.Turn.HEAVY_RIGHT -> mContext.getString(StringIds.maneuver_turn_heavy_right)
                Maneuver.Turn.KEEP_LEFT -> mContext.getString(StringIds.maneuver_turn_keep_left)
                Maneuver.Turn.KEEP_MIDDLE -> mContext.getString(StringIds.maneuver_turn_keep_middle)
                Maneuver.Turn.KEEP_RIGHT -> mContext.getString(StringIds.maneuver_turn_keep_right)
                Maneuver.Turn.LIGHT_LEFT -> mContext.getString(StringIds.maneuver_turn_light_left)
                Maneuver.Turn.LIGHT_RIGHT -> mContext.getString(StringIds.maneuver_turn_light_right)
                Maneuver.Turn.NO_TURN -> mContext.getString(StringIds.maneuver_turn_no_turn)
                Maneuver.Turn.QUITE_LEFT -> mContext.getString(StringIds.maneuver_turn_quite_left)
                Maneuver.Turn.QUITE_RIGHT -> mContext.getString(StringIds.maneuver_turn_quite_right)
                Maneuver.Turn.RETURN -> mContext.getString(StringIds.maneuver_turn_return)
                Maneuver.Turn.ROUNDABOUT_1 -> mContext.getString(StringIds.maneuver_turn_roundabout_1)
                Maneuver.Turn.ROUNDABOUT_2 -> mContext.getString(StringIds.maneuver_turn_roundabout_2)
                Maneuver.Turn.ROUNDABOUT_3 -> mContext.getString(StringIds.maneuver_turn_roundabout_3)
                Maneuver.Turn.ROUNDABOUT_4 -> mContext.getString(StringIds.maneuver_turn_roundabout_4)
                Maneuver.Turn.ROUNDABOUT_5 -> mContext.getString(StringIds.maneuver_turn_roundabout_5)
                Maneuver.Turn.ROUNDABOUT_6 -> mContext.getString(StringIds.maneuver_turn_roundabout_6)
                Maneuver.Turn.ROUNDABOUT_7 -> mContext.getString(StringIds.maneuver_turn_roundabout_7)
                Maneuver.Turn.ROUNDABOUT_8 -> mContext.getString(StringIds.maneuver_turn_roundabout_8)
                Maneuver.Turn.ROUNDABOUT_9 -> mContext.getString(StringIds.maneuver_turn_roundabout_9)
                Maneuver.Turn.ROUNDABOUT_10 -> mContext.getString(StringIds.maneuver_turn_roundabout_10)
                Maneuver.Turn.ROUNDABOUT_11 -> mContext.getString(StringIds.maneuver_turn_roundabout_11)
                Maneuver.Turn.ROUNDABOUT_12 -> mContext.getString(StringIds.maneuver_turn_roundabout_12)
                else -> ""
            }
        }

    /**
     * Return the maneuver message that will describe the action user has to perform.
     * Uses the exit number if available, else the turn or action available in the maneuver.
     * @return The maneuver message
     */
    fun getManeuverText(): String {
        val action = mManeuver.action
        val turn = mManeuver.turn
        val signpost = mManeuver.signpost
        // The take-exit message uses only the exit number; exit text and directions are not part
        // of it.
        if (signpost != null && !signpost.exitNumber.isNullOrEmpty()) {
            // Use the exit number if available to generate the take exit message
            val exitNumber = signpost.exitNumber
            return mContext.getString(StringIds.maneuver_take_exit, exitNumber)
        }
        // Without an exit number, a defined turn wins over the action.
        if (turn != null && turn != Maneuver.Turn.UNDEFINED) {
            // Use the turn if available to generate the turn text
            return this.turnText
        }
        // By default use the action text
        return actionText
    }

    /**
     * Return the message to display on the maneuver sign. When an exit number is available, return the exit
     * text or else the first exit direction; otherwise return the next road name.
     * @return The sign text
     */
    fun getSignText(): String {
        // The sign never shows a road number. With an exit number it prefers the exit text over
        // the first direction, and that direction's text is used even if blank.
        return if (mManeuver.signpost != null  && !mManeuver.signpost.exitNumber.isNullOrEmpty()) {
            if (mManeuver.signpost.exitText.isNotEmpty()) {
                // Use the exit text as basic text if any
                mManeuver.signpost.exitText
            }
            else if (mManeuver.signpost.exitDirections.isEmpty()) {
                ""
            }
            else {
                mManeuver.signpost.exitDirections[0].text
            }
        }
        else {
            mManeuver.nextRoadName
        }
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false

        val that = o as LazyGuidanceInstructionAction
        // Two instructions are equal when they wrap the same maneuver, or when action, turn and
        // coordinate all match. hashCode hashes exactly these three fields, so equal instances
        // share a hash.
        return mManeuver === that.mManeuver ||
                mManeuver.action == that.mManeuver.action &&
                        mManeuver.turn == that.mManeuver.turn &&
                        mManeuver.coordinate == that.mManeuver.coordinate
    }

    /**
     * Return the abbreviated instruction text, or the full instruction text when no abbreviation is available.
     */
    override fun getDisplayText(): String {
        // Falls back to the full text when abbreviation yields an empty string. instructionText is
        // recomputed in that case.
        val displayText = abbreviateInstruction(mContext.resources, instructionText)
        return if (displayText.isEmpty()) {
            instructionText
        }
        else {
            displayText
        }
    }

    override fun hashCode(): Int {
        // A null action, turn or coordinate contributes 0, so hashing a partly filled maneuver
        // never throws.
        var result = mManeuver.action?.hashCode() ?: 0
        result = 31 * result + (mManeuver.turn?.hashCode() ?: 0)
        result = 31 * result + (mManeuver.coordinate?.hashCode() ?: 0)
        return result
    }

    override fun getNextRoadNumber(): String {
        return mManeuver.nextRoadNumber
    }

    override fun getNextRoadBitmap(width: Int, height: Int): Bitmap? {
        return mManeuver.nextRoadImage?.getBitmap(width, height)
    }

    /**
     * A missing image counts as no image.
     */
    override fun hasNextRoadImage() = mManeuver.nextRoadImage?.isValid ?: false

    override fun toString(): String {
        return getDisplayText()
    }
}
