/*
 * Builds a localized turn instruction from a Coyote navigation maneuver, either for speech or for
 * on-screen display. Both public entry points unwrap the HERE maneuver inside the Coyote one and
 * pass it to one builder with a speech flag. The builder tries three sources in order. First comes
 * a signpost exit number, optionally followed by an exit label from the private helper. Next comes
 * a turn or action phrase, and for display only, a bare road name. Every phrase is read from the
 * given Context's string resources, so the Context must be able to resolve them.
 */
package com.fenlerix.coyote.maps.here.services.utils;

import android.content.Context;

import androidx.annotation.Nullable;

import com.fenlerix.coyote.maps.here.R;
import com.fenlerix.coyote.maps.services.navigation.Maneuver;
import com.here.android.mpa.routing.Signpost;
import com.rennorex.util.StringUtils;

import java.util.List;

public class NavigationInstructionGenerator {

    /**
     * Picks the text that follows an exit number. It returns the signpost's exit text when that is
     * non-empty, otherwise the text of the first exit direction, otherwise an empty string.
     */
    @Nullable
    private static String getExitLabel(Signpost signpost) {

        String exitLabel;

        // Try to directly return exit label
        String exitText = signpost.getExitText();
        if (!StringUtils.isEmpty(exitText)) {
            return exitText;
        }

        // Take the first direction
        List<Signpost.LocalizedLabel> exitDirectionList = signpost.getExitDirections();
        // With no exit directions the label is empty, and buildInstruction then returns the
        // exit-number phrase on its own.
        if (exitDirectionList.isEmpty()) {
            exitLabel = "";
        } else {
            exitLabel = exitDirectionList.get(0).getText();
        }

        return exitLabel;
    }


    /**
     * Speech mode formats exits with maneuver_take_exit and joins the label with the maneuver_to
     * word. It always produces a turn or action phrase rather than a bare road name. The cast
     * requires the wrapped object to be a HERE maneuver, or it throws ClassCastException.
     */
    public static String getSpokenInstruction(Maneuver maneuver, Context context) {
        return buildInstruction((com.here.android.mpa.routing.Maneuver) maneuver.getManeuver(), true, context);
    }

    /**
     * Display mode formats exits with maneuver_exit and a " : " separator. Without an exit, it
     * shows the next road name, then the current road name, and falls back to a turn or action
     * phrase only when both are empty.
     */
    public static String getDisplayInstruction(Maneuver maneuver, Context context) {
        return buildInstruction((com.here.android.mpa.routing.Maneuver) maneuver.getManeuver(), false, context);
    }

    /**
     * Returns at the first source that applies: exit number, then turn or action phrase (always
     * for speech, for display only without road names), then road name. For example, in display
     * mode a signpost with exit number 12 and exit text "A" gives the maneuver_exit string
     * formatted with 12, followed by " : A".
     */
    private static String buildInstruction(com.here.android.mpa.routing.Maneuver maneuver, boolean speech, Context context) {

        com.here.android.mpa.routing.Maneuver.Action maneuverAction = maneuver.getAction();
        com.here.android.mpa.routing.Maneuver.Turn maneuverTurn = maneuver.getTurn();
        String nextRoadName = maneuver.getNextRoadName();
        String roadName = maneuver.getRoadName();
        Signpost signpost = maneuver.getSignpost();


        // Specific exit number instruction
        if (signpost != null) {
            // An empty exit number skips the exit branch entirely, even when the signpost has exit
            // text or directions, and control falls through to the turn and action logic.
            String exitNumber = signpost.getExitNumber();
            if (!StringUtils.isEmpty(exitNumber)) {
                String content;

                // Set the exit number
                if (speech) {
                    content = context.getString(R.string.maneuver_take_exit, exitNumber);
                } else {
                    content = context.getString(R.string.maneuver_exit, exitNumber);
                }

                // Add the exit name if available
                if (StringUtils.isEmpty(getExitLabel(signpost))) {
                    return content;
                } else {
                    if (speech) {
                        content += " " + context.getString(R.string.maneuver_to) + " ";
                    } else {
                        content += " : ";
                    }

                    // The appended label follows getExitLabel's order. Exit text wins over the
                    // first exit direction, so a signpost with both speaks or shows only the exit
                    // text.
                    return content + getExitLabel(signpost);
                }
            }
        }

        // Return road name in display if available or action and turn string
        if (speech || (StringUtils.isEmpty(nextRoadName) && StringUtils.isEmpty(roadName))) {
            // Speech always takes this branch, while display takes it only when both road names
            // are empty. The instruction starts empty, so a turn or action matching no case yields
            // an empty string, or only the road-name suffix in speech.
            String instruction = "";

            // The turn takes precedence over the action. The action switch runs only when the turn
            // is null or UNDEFINED, so a defined turn that matches no case leaves the phrase empty
            // without consulting the action.
            if ((maneuverTurn != null) && (maneuverTurn != com.here.android.mpa.routing.Maneuver.Turn.UNDEFINED)) {
                switch (maneuverTurn) {
                    case HEAVY_LEFT:
                        instruction = context.getString(R.string.maneuver_turn_heavy_left);
                        break;
                    case HEAVY_RIGHT:
                        instruction = context.getString(R.string.maneuver_turn_heavy_right);
                        break;
                    case KEEP_LEFT:
                        instruction = context.getString(R.string.maneuver_turn_keep_left);
                        break;
                    case KEEP_MIDDLE:
                        instruction = context.getString(R.string.maneuver_turn_keep_middle);
                        break;
                    case KEEP_RIGHT:
                        instruction = context.getString(R.string.maneuver_turn_keep_right);
                        break;
                    case LIGHT_LEFT:
                        instruction = context.getString(R.string.maneuver_turn_light_left);
                        break;
                    case LIGHT_RIGHT:
                        instruction = context.getString(R.string.maneuver_turn_light_right);
                        break;
                    case NO_TURN:
                        instruction = context.getString(R.string.maneuver_turn_no_turn);
                        break;
                    case QUITE_LEFT:
                        instruction = context.getString(R.string.maneuver_turn_quite_left);
                        break;
                    case QUITE_RIGHT:
                        instruction = context.getString(R.string.maneuver_turn_quite_right);
                        break;
                    case RETURN:
                        instruction = context.getString(R.string.maneuver_turn_return);
                        break;
                    case ROUNDABOUT_1:
                        instruction = context.getString(R.string.maneuver_turn_roundabout_1);
                        break;
                    case ROUNDABOUT_2:
                        instruction = context.getString(R.string.maneuver_turn_roundabout_2);
                        break;
                    case ROUNDABOUT_3:
                        instruction = context.getString(R.string.maneuver_turn_roundabout_3);
                        break;
                    case ROUNDABOUT_4:
                        instruction = context.getString(R.string.maneuver_turn_roundabout_4);
                        break;
                    case ROUNDABOUT_5:
                        instruction = context.getString(R.string.maneuver_turn_roundabout_5);
                        break;
                    case ROUNDABOUT_6:
                        instruction = context.getString(R.string.maneuver_turn_roundabout_6);
                        break;
                    case ROUNDABOUT_7:
                        instruction = context.getString(R.string.maneuver_turn_roundabout_7);
                        break;
                    case ROUNDABOUT_8:
                        instruction = context.getString(R.string.maneuver_turn_roundabout_8);
                        break;
                    case ROUNDABOUT_9:
                        instruction = context.getString(R.string.maneuver_turn_roundabout_9);
                        break;
                    case ROUNDABOUT_10:
                        instruction = context.getString(R.string.maneuver_turn_roundabout_10);
                        break;
                    case ROUNDABOUT_11:
                        instruction = context.getString(R.string.maneuver_turn_roundabout_11);
                        break;
                    case ROUNDABOUT_12:
                        instruction = context.getString(R.string.maneuver_turn_roundabout_12);
                        break;
                }
            } else if (maneuverAction != null) {
                // Action phrases are the fallback when no usable turn exists. An action that
                // matches no case here leaves the instruction empty.
                switch (maneuverAction) {
                    case CHANGE_LINE:
                        instruction = context.getString(R.string.maneuver_action_change_line);
                        break;
                    case CHANGE_HIGHWAY:
                        instruction = context.getString(R.string.maneuver_action_change_highway);
                        break;
                    case CONTINUE_HIGHWAY:
                        instruction = context.getString(R.string.maneuver_action_continue_highway);
                        break;
                    case END:
                        instruction = context.getString(R.string.maneuver_action_end);
                        break;
                    case ENTER_HIGHWAY:
                        instruction = context.getString(R.string.maneuver_action_enter_highway);
                        break;
                    case ENTER_HIGHWAY_FROM_LEFT:
                        instruction = context.getString(R.string.maneuver_action_enter_highway_from_left);
                        break;
                    case ENTER_HIGHWAY_FROM_RIGHT:
                        instruction = context.getString(R.string.maneuver_action_enter_highway_from_right);
                        break;
                    case FERRY:
                        instruction = context.getString(R.string.maneuver_action_ferry);
                        break;
                    case HEAD_TO:
                        instruction = context.getString(R.string.maneuver_action_head_to);
                        break;
                    case JUNCTION:
                        instruction = context.getString(R.string.maneuver_action_junction);
                        break;
                    case LEAVE_HIGHWAY:
                        instruction = context.getString(R.string.maneuver_action_leave_highway);
                        break;
                    case NO_ACTION:
                        instruction = context.getString(R.string.maneuver_action_no_action);
                        break;
                    case PASS_JUNCTION:
                        instruction = context.getString(R.string.maneuver_action_pass_junction);
                        break;
                    case PASS_STATION:
                        instruction = context.getString(R.string.maneuver_action_pass_station);
                        break;
                    case ROUNDABOUT:
                        instruction = context.getString(R.string.maneuver_action_roundabout);
                        break;
                    case STOPOVER:
                        instruction = context.getString(R.string.maneuver_action_stopover);
                        break;
                    case UTURN:
                        instruction = context.getString(R.string.maneuver_action_uturn);
                        break;
                }
            }

            // Only speech appends the next road name. If no turn or action phrase was found, the
            // result begins with a space, for example " <to> Main St".
            if (speech && !StringUtils.isEmpty(nextRoadName)) {
                instruction += " " + context.getString(R.string.maneuver_to) + " " + nextRoadName;
            }

            return instruction;
        } else if (!StringUtils.isEmpty(nextRoadName)) {
            return nextRoadName;
        } else if (!StringUtils.isEmpty(roadName)) {
            return roadName;
        }
        return "";
    }

}
