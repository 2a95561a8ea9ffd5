/*
 * Builds the text for a maneuver in two forms: getInstructionText asks for a full instruction that
 * may name the next street, getRoadInstructionText for a road form that prefers a bare road name.
 * Both call formatInstruction, which first checks for a signpost exit number and, if there is one,
 * builds exit text joined to a label from getExitLabel. Otherwise it uses the turn when one is
 * defined, else the action, with every phrase loaded from the Context's string resources.
 */
package com.fenlerix.coyote.maps.here.services.utils;

import android.content.Context;
import android.text.TextUtils;

import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.Signpost;
import app.positioning.model.ManeuverWrapper;
import app.res.StringIds;

import java.util.List;

public final class ManeuverTextFormatter {
    /**
     * Picks the exit label: the signpost's exit text when not empty, else the text of its first
     * exit direction, else the empty string.
     */
    private static String getExitLabel(Signpost signpost) {
        String buttonCaption = signpost.getExitText();
        String directionsLabel;

        if (!TextUtils.isEmpty(buttonCaption)) {
            return buttonCaption;
        } else {
            final List<Signpost.LocalizedLabel> directions = signpost.getExitDirections();
            // An empty direction list yields "" so callers can test the label with
            // TextUtils.isEmpty.
            if (directions.isEmpty()) {
                directionsLabel = "";
            } else {
                directionsLabel = directions.get(0).getText();
            }
        }

        return directionsLabel;
    }

    /**
     * shouldContainNextStreet true gives the full form, which appends the next road after the
     * maneuver_to string and uses maneuver_take_exit; false gives the road form, which returns a
     * road name when one exists and uses maneuver_exit with a colon separator.
     */
    private static String formatInstruction(Maneuver maneuver, boolean shouldContainNextStreet, Context context) {
        final Maneuver.Action action = maneuver.getAction();
        final Maneuver.Turn turn = maneuver.getTurn();
        final String nextRoadName = maneuver.getNextRoadName();
        final String roadName = maneuver.getRoadName();
        final Signpost signpost = maneuver.getSignpost();
        String instructionText;
        // The exit form applies only when a signpost has a non-empty exit number; every other
        // maneuver goes through this block and returns from inside it.
        if (signpost == null || TextUtils.isEmpty(signpost.getExitNumber())) {
            instructionText = "";
            // The turn or action phrase is built for the full form, and for the road form only
            // when both road names are empty; otherwise the road form returns a name instead.
            if (shouldContainNextStreet || (TextUtils.isEmpty(nextRoadName) && TextUtils.isEmpty(roadName))) {
                // A defined turn wins over the action; with the turn undefined and the action null
                // the text stays empty.
                if (turn == null || turn == Maneuver.Turn.UNDEFINED) {
                    if (action != null) {
                        switch (action) {
                            case CHANGE_HIGHWAY:
                                instructionText = context.getString(StringIds.maneuver_action_change_highway);
                                break;
                            case CHANGE_LINE:
                                instructionText = context.getString(StringIds.maneuver_action_change_line);
                                break;
                            case CONTINUE_HIGHWAY:
                                instructionText = context.getString(StringIds.maneuver_action_continue_highway);
                                break;
                            case END:
                                instructionText = context.getString(StringIds.maneuver_action_end);
                                break;
                            case ENTER_HIGHWAY:
                                instructionText = context.getString(StringIds.maneuver_action_enter_highway);
                                break;
                            case ENTER_HIGHWAY_FROM_LEFT:
                                instructionText = context.getString(StringIds.maneuver_action_enter_highway_from_left);
                                break;
                            case ENTER_HIGHWAY_FROM_RIGHT:
                                instructionText = context.getString(StringIds.maneuver_action_enter_highway_from_right);
                                break;
                            case FERRY:
                                instructionText = context.getString(StringIds.maneuver_action_ferry);
                                break;
                            case HEAD_TO:
                                instructionText = context.getString(StringIds.maneuver_action_head_to);
                                break;
                            case JUNCTION:
                                instructionText = context.getString(StringIds.maneuver_action_junction);
                                break;
                            case LEAVE_HIGHWAY:
                                instructionText = context.getString(StringIds.maneuver_action_leave_highway);
                                break;
                            case NO_ACTION:
                                instructionText = context.getString(StringIds.maneuver_action_no_action);
                                break;
                            case PASS_JUNCTION:
                                instructionText = context.getString(StringIds.maneuver_action_pass_junction);
                                break;
                            case PASS_STATION:
                                instructionText = context.getString(StringIds.maneuver_action_pass_station);
                                break;
                            case ROUNDABOUT:
                                instructionText = context.getString(StringIds.maneuver_action_roundabout);
                                break;
                            case STOPOVER:
                                instructionText = context.getString(StringIds.maneuver_action_stopover);
                                break;
                            case UTURN:
                                instructionText = context.getString(StringIds.maneuver_action_uturn);
                                break;
                            // Actions not listed leave the text empty.
                            default:
                                break;
                        }
                    }
                } else {
                    // Turns not listed in the switch leave the builder empty, giving "".
                    StringBuilder stringBuffer = new StringBuilder();
                    switch (turn) {
                        case HEAVY_LEFT:
                            stringBuffer.append(context.getString(StringIds.maneuver_turn_heavy_left));
                            break;
                        case HEAVY_RIGHT:
                            stringBuffer.append(context.getString(StringIds.maneuver_turn_heavy_right));
                            break;
                        case KEEP_LEFT:
                            stringBuffer.append(context.getString(StringIds.maneuver_turn_keep_left));
                            break;
                        case KEEP_MIDDLE:
                            stringBuffer.append(context.getString(StringIds.maneuver_turn_keep_middle));
                            break;
                        case KEEP_RIGHT:
                            stringBuffer.append(context.getString(StringIds.maneuver_turn_keep_right));
                            break;
                        case LIGHT_LEFT:
                            stringBuffer.append(context.getString(StringIds.maneuver_turn_light_left));
                            break;
                        case LIGHT_RIGHT:
                            stringBuffer.append(context.getString(StringIds.maneuver_turn_light_right));
                            break;
                        case NO_TURN:
                            stringBuffer.append(context.getString(StringIds.maneuver_turn_no_turn));
                            break;
                        case QUITE_LEFT:
                            stringBuffer.append(context.getString(StringIds.maneuver_turn_quite_left));
                            break;
                        case QUITE_RIGHT:
                            stringBuffer.append(context.getString(StringIds.maneuver_turn_quite_right));
                            break;
                        case RETURN:
                            stringBuffer.append(context.getString(StringIds.maneuver_turn_return));
                            break;
                        case ROUNDABOUT_1:
                            stringBuffer.append(context.getString(StringIds.maneuver_turn_roundabout_1));
                            break;
                        case ROUNDABOUT_2:
                            stringBuffer.append(context.getString(StringIds.maneuver_turn_roundabout_2));
                            break;
                        case ROUNDABOUT_3:
                            stringBuffer.append(context.getString(StringIds.maneuver_turn_roundabout_3));
                            break;
                        case ROUNDABOUT_4:
                            stringBuffer.append(context.getString(StringIds.maneuver_turn_roundabout_4));
                            break;
                        case ROUNDABOUT_5:
                            stringBuffer.append(context.getString(StringIds.maneuver_turn_roundabout_5));
                            break;
                        case ROUNDABOUT_6:
                            stringBuffer.append(context.getString(StringIds.maneuver_turn_roundabout_6));
                            break;
                        case ROUNDABOUT_7:
                            stringBuffer.append(context.getString(StringIds.maneuver_turn_roundabout_7));
                            break;
                        case ROUNDABOUT_8:
                            stringBuffer.append(context.getString(StringIds.maneuver_turn_roundabout_8));
                            break;
                        case ROUNDABOUT_9:
                            stringBuffer.append(context.getString(StringIds.maneuver_turn_roundabout_9));
                            break;
                        case ROUNDABOUT_10:
                            stringBuffer.append(context.getString(StringIds.maneuver_turn_roundabout_10));
                            break;
                        case ROUNDABOUT_11:
                            stringBuffer.append(context.getString(StringIds.maneuver_turn_roundabout_11));
                            break;
                        case ROUNDABOUT_12:
                            stringBuffer.append(context.getString(StringIds.maneuver_turn_roundabout_12));
                            break;
                        default:
                            break;
                    }
                    instructionText = stringBuffer.toString();
                }
                // Example: turn KEEP_LEFT, next road "Main St", full form: keep-left string + " "
                // + maneuver_to string + " Main St". An empty next road leaves the phrase on its
                // own.
                if (shouldContainNextStreet && !TextUtils.isEmpty(nextRoadName)) {
                    return new StringBuilder(instructionText).append(" ").append(context.getString(StringIds.maneuver_to)).append(" ").append(nextRoadName).toString();
                }
            } else {
                // Road form with a name set: the next road wins over the current one.
                if (!TextUtils.isEmpty(nextRoadName)) {
                    return nextRoadName;
                }
                if (!TextUtils.isEmpty(roadName)) {
                    return roadName;
                }
            }
            // Reached from the phrase branch when nothing was appended; the string may be empty.
            return instructionText;
        }
        String exitNumber = signpost.getExitNumber();
        // Formats the exit number into the chosen string, e.g. exit "12" fills maneuver_take_exit
        // for the full form or maneuver_exit for the road form.
        String number = context.getString(shouldContainNextStreet ? StringIds.maneuver_take_exit : StringIds.maneuver_exit, exitNumber);
        // getExitLabel is evaluated here and again below; with no label the exit text stands
        // alone.
        if (TextUtils.isEmpty(getExitLabel(signpost))) {
            return number;
        }
        StringBuilder append = new StringBuilder(number);
        if (shouldContainNextStreet) {
            // The number variable is reused as the separator, since the exit text is already in
            // the builder: " " + maneuver_to + " " in the full form, " : " in the road form, e.g.
            // label "Airport" gives "<exit text> : Airport".
            number = new StringBuilder(" ").append(context.getString(StringIds.maneuver_to)).append(" ").toString();
        } else {
            number = " : ";
        }
        return append.append(number).append(getExitLabel(signpost)).toString();
    }

    public static String getInstructionText(ManeuverWrapper maneuverWrapper, Context context) {
        // Full form; the wrapped maneuver must be a Maneuver or the cast throws
        // ClassCastException.
        return formatInstruction((Maneuver) maneuverWrapper.getManeuver(), true, context);
    }

    public static String getRoadInstructionText(ManeuverWrapper maneuverWrapper, Context context) {
        // Road form: returns a road name whenever one is set and the signpost has no exit number.
        return formatInstruction((Maneuver) maneuverWrapper.getManeuver(), false, context);
    }
}
