/*
 * Builds display strings for one HERE routing Maneuver on demand: nothing is computed in the
 * constructor, and each of instructionText, secondaryText and fullText reads the maneuver afresh
 * and resolves localized strings through the held Context. A signpost exit number takes precedence
 * in all three. Otherwise the text falls back to road numbers and names, and finally to a
 * localized description of the turn, or of the action when the turn is null or UNDEFINED.
 * actionText and turnText map the SDK enums to string resources, and signpostText picks the
 * signpost's exit text or first direction label. Equality and hashing compare the maneuver's
 * action, turn and coordinate, and toString returns fullText.
 */
package com.fenlerix.coyote.maps.here.services.utils;

import android.content.Context;

import androidx.annotation.Nullable;

import com.fenlerix.coyote.maps.here.R;
import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionAction;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.Signpost;
import com.rennorex.util.StringUtils;

import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

/**
 * Text is not cached, so every call on a GuidanceInstructionAction method repeats the maneuver
 * lookups and string resolution.
 */
public class LazyGuidanceInstructionText implements GuidanceInstructionAction {

    /**
     * Maneuver read by every text method on each call; equals and hashCode also accept it being
     * null.
     */
    private Maneuver maneuver;
    /**
     * Used only for getString, to resolve localized resources and format exit numbers into
     * templates.
     */
    private Context context;

    /**
     * Stores both references as given, without validation; no text is built here.
     */
    public LazyGuidanceInstructionText(Maneuver maneuver, Context context) {
        this.maneuver = maneuver;
        this.context = context;
    }

    /**
     * Returns the localized label for an action, or an empty string when the action is null or not
     * one of the listed constants, so callers never receive null from this path. For example,
     * FERRY yields maneuver_action_ferry.
     */
    private String actionText(Maneuver.Action action) {
        if (action != null) {
            switch (action) {
                case NO_ACTION: {
                    return context.getString(R.string.maneuver_action_no_action);
                }
                case END: {
                    return context.getString(R.string.maneuver_action_end);
                }
                case STOPOVER: {
                    return context.getString(R.string.maneuver_action_stopover);
                }
                case JUNCTION: {
                    return context.getString(R.string.maneuver_action_junction);
                }
                case ROUNDABOUT: {
                    return context.getString(R.string.maneuver_action_roundabout);
                }
                case UTURN: {
                    return context.getString(R.string.maneuver_action_uturn);
                }
                case ENTER_HIGHWAY_FROM_RIGHT: {
                    return context.getString(R.string.maneuver_action_enter_highway_from_right);
                }
                case ENTER_HIGHWAY_FROM_LEFT: {
                    return context.getString(R.string.maneuver_action_enter_highway_from_left);
                }
                case ENTER_HIGHWAY: {
                    return context.getString(R.string.maneuver_action_enter_highway);
                }
                case LEAVE_HIGHWAY: {
                    return context.getString(R.string.maneuver_action_leave_highway);
                }
                case CHANGE_HIGHWAY: {
                    return context.getString(R.string.maneuver_action_change_highway);
                }
                case CONTINUE_HIGHWAY: {
                    return context.getString(R.string.maneuver_action_continue_highway);
                }
                case FERRY: {
                    return context.getString(R.string.maneuver_action_ferry);
                }
                case PASS_JUNCTION: {
                    return context.getString(R.string.maneuver_action_pass_junction);
                }
                case HEAD_TO: {
                    return context.getString(R.string.maneuver_action_head_to);
                }
                case PASS_STATION: {
                    return context.getString(R.string.maneuver_action_pass_station);
                }
                case CHANGE_LINE: {
                    return context.getString(R.string.maneuver_action_change_line);
                }
                // Any action constant without its own case lands here and produces empty text
                // rather than an exception.
                default: {
                    return "";
                }
            }
        }
        return "";
    }

    /**
     * Prefers the signpost's exit text, then the text of the first exit-direction label, and
     * returns "" when there are no direction labels. Only the label at index 0 is considered,
     * unlike the scan in fullText.
     */
    @Nullable
    private static String signpostText(Signpost signpost) {
        String exitText = signpost.getExitText();
        if (!StringUtils.isEmpty(exitText)) {
            return exitText;
        }
        List<Signpost.LocalizedLabel> exitDirections = signpost.getExitDirections();
        if (exitDirections.isEmpty()) {
            return "";
        } else {
            return exitDirections.get(0).getText();
        }
    }

    /**
     * Switching on a null enum throws NullPointerException, so both callers check that turn is
     * neither null nor UNDEFINED before calling this. Each ROUNDABOUT_n constant maps to its
     * matching maneuver_turn_roundabout_n resource, and any constant without a case leaves the
     * builder empty, giving "".
     */
    private String turnText(Maneuver.Turn turn) {
        StringBuilder builder = new StringBuilder();
        switch (turn) {
            case NO_TURN: {
                builder.append(context.getString(R.string.maneuver_turn_no_turn));
                break;
            }
            case KEEP_MIDDLE: {
                builder.append(context.getString(R.string.maneuver_turn_keep_middle));
                break;
            }
            case KEEP_RIGHT: {
                builder.append(context.getString(R.string.maneuver_turn_keep_right));
                break;
            }
            case LIGHT_RIGHT: {
                builder.append(context.getString(R.string.maneuver_turn_light_right));
                break;
            }
            case QUITE_RIGHT: {
                builder.append(context.getString(R.string.maneuver_turn_quite_right));
                break;
            }
            case HEAVY_RIGHT: {
                builder.append(context.getString(R.string.maneuver_turn_heavy_right));
                break;
            }
            case KEEP_LEFT: {
                builder.append(context.getString(R.string.maneuver_turn_keep_left));
                break;
            }
            case LIGHT_LEFT: {
                builder.append(context.getString(R.string.maneuver_turn_light_left));
                break;
            }
            case QUITE_LEFT: {
                builder.append(context.getString(R.string.maneuver_turn_quite_left));
                break;
            }
            case HEAVY_LEFT: {
                builder.append(context.getString(R.string.maneuver_turn_heavy_left));
                break;
            }
            case RETURN: {
                builder.append(context.getString(R.string.maneuver_turn_return));
                break;
            }
            case ROUNDABOUT_1: {
                builder.append(context.getString(R.string.maneuver_turn_roundabout_1));
                break;
            }
            case ROUNDABOUT_2: {
                builder.append(context.getString(R.string.maneuver_turn_roundabout_2));
                break;
            }
            case ROUNDABOUT_3: {
                builder.append(context.getString(R.string.maneuver_turn_roundabout_3));
                break;
            }
            case ROUNDABOUT_4: {
                builder.append(context.getString(R.string.maneuver_turn_roundabout_4));
                break;
            }
            case ROUNDABOUT_5: {
                builder.append(context.getString(R.string.maneuver_turn_roundabout_5));
                break;
            }
            case ROUNDABOUT_6: {
                builder.append(context.getString(R.string.maneuver_turn_roundabout_6));
                break;
            }
            case ROUNDABOUT_7: {
                builder.append(context.getString(R.string.maneuver_turn_roundabout_7));
                break;
            }
            case ROUNDABOUT_8: {
                builder.append(context.getString(R.string.maneuver_turn_roundabout_8));
                break;
            }
            case ROUNDABOUT_9: {
                builder.append(context.getString(R.string.maneuver_turn_roundabout_9));
                break;
            }
            case ROUNDABOUT_10: {
                builder.append(context.getString(R.string.maneuver_turn_roundabout_10));
                break;
            }
            case ROUNDABOUT_11: {
                builder.append(context.getString(R.string.maneuver_turn_roundabout_11));
                break;
            }
            case ROUNDABOUT_12: {
                builder.append(context.getString(R.string.maneuver_turn_roundabout_12));
                break;
            }
            // Appends nothing; callers send UNDEFINED to actionText instead, so this case matters
            // only if that check changes.
            case UNDEFINED: {
                break;
            }
        }
        return builder.toString();
    }

    /**
     * With a non-empty exit number, formats it into the maneuver_take_exit template, so an exit
     * "12" becomes that template filled with "12". Otherwise returns the turn label, falling back
     * to the action label when the turn is null or UNDEFINED.
     */
    @Override
    public String instructionText() {
        Maneuver.Action action = maneuver.getAction();
        Maneuver.Turn turn = maneuver.getTurn();
        Signpost signpost = maneuver.getSignpost();
        // StringUtils.isEmpty treats an empty exit number like a missing one, so the turn or
        // action text is used.
        if (signpost != null && !StringUtils.isEmpty(signpost.getExitNumber())) {
            String exitNumber = signpost.getExitNumber();
            return context.getString(R.string.maneuver_take_exit, exitNumber);
        } else {
            return (turn == null || turn == Maneuver.Turn.UNDEFINED) ? actionText(action) : turnText(turn);
        }
    }

    /**
     * Pairs with instructionText: when the primary line shows an exit number, this returns the
     * signpost direction text; otherwise it returns the next road name exactly as the maneuver
     * reports it.
     */
    @Override
    public String secondaryText() {
        Signpost signpost = maneuver.getSignpost();
        if (signpost != null && !StringUtils.isEmpty(signpost.getExitNumber())) {
            return signpostText(signpost);
        } else {
            return maneuver.getNextRoadName();
        }
    }

    /**
     * Produces a single line by precedence: exit number with direction, then the first usable
     * direction label, then the next road, then the current road, and finally the turn or action
     * label.
     */
    @Override
    public String fullText() {
        Maneuver.Action action = maneuver.getAction();
        Maneuver.Turn turn = maneuver.getTurn();
        String nextRoadNumber = maneuver.getNextRoadNumber();
        String nextRoadName = maneuver.getNextRoadName();
        String roadName = maneuver.getRoadName();
        String roadNumber = maneuver.getRoadNumber();
        // Every path below assigns this before returning.
        String result = null;
        // Check for exit text or exit number from signpost.
        Signpost signpost = maneuver.getSignpost();
        if (signpost != null ) {
            String exitNumber = signpost.getExitNumber();
            List<Signpost.LocalizedLabel> exitDirections = signpost.getExitDirections();
            // The exit label is joined to the direction with " : ". For example, with exit number
            // "5", empty exit text and first direction text "North", the result is the formatted
            // maneuver_exit string followed by " : North".
            if (!StringUtils.isEmpty(exitNumber)) {
                result = context.getString(R.string.maneuver_exit, exitNumber);
                if (!StringUtils.isEmpty(signpostText(signpost))) {
                    result += " : " + signpostText(signpost);
                } else {
                    // Reached only when both the exit text and the first direction's text are
                    // empty, so the first label's route name is used instead.
                    if (exitDirections.size() > 0) {
                        result += " : " + exitDirections.get(0).getRouteName();
                    }
                }
                return result;
            } else if (exitDirections.size() > 0) {
                // Without an exit number, scans all labels and takes the first whose text is
                // non-blank after trimming, skipping whitespace-only entries.
                Optional<Signpost.LocalizedLabel> exitText = StreamSupport.stream(exitDirections).filter(direction -> direction.getText().trim().length() > 0).findFirst();
                if (exitText.isPresent()) {
                    return exitText.get().getText();
                }
                // When no label has text, the first non-blank route name is used; if there is
                // none, control falls through to the road-based text below.
                Optional<Signpost.LocalizedLabel> exitName = StreamSupport.stream(exitDirections).filter(direction -> direction.getRouteName().trim().length() > 0).findFirst();
                if (exitName.isPresent()) {
                    return exitName.get().getRouteName();
                }
            }
        }
        // The next road is preferred over the current road, and a number is joined to its name
        // with " - ". For example, number "A7" with name "Main Street" gives "A7 - Main Street",
        // while an empty number leaves just the name.
        if (!StringUtils.isEmpty(nextRoadNumber)) {
            result = nextRoadNumber;
            if (!StringUtils.isEmpty(nextRoadName)) {
                result = nextRoadNumber + " - " + nextRoadName;
            }
        } else if (!StringUtils.isEmpty(nextRoadName)) {
            result = nextRoadName;
        } else if (!StringUtils.isEmpty(roadNumber)) {
            result = roadNumber;
            if (!StringUtils.isEmpty(roadName)) {
                result = roadNumber + " - " + roadName;
            }
        } else if (!StringUtils.isEmpty(roadName)) {
            result = roadName;
        } else {
            // Same last-resort choice as instructionText.
            result = (turn == null || turn == Maneuver.Turn.UNDEFINED) ? actionText(action) : turnText(turn);
        }
        return result;
    }

    /**
     * Two instances are equal when they wrap the same maneuver, or maneuvers with identical action
     * and turn and equal coordinates; the Context plays no part.
     */
    @Override
    public boolean equals(Object otherObject) {
        if (this == otherObject) return true;
        // Requires exactly this class rather than instanceof, so an instance of a subclass never
        // equals a plain instance.
        if (otherObject == null || LazyGuidanceInstructionText.class != otherObject.getClass()) return false;

        LazyGuidanceInstructionText other = (LazyGuidanceInstructionText) otherObject;

        if (maneuver == null) return other.maneuver == null;
        if (other.maneuver == null) return false;

        return (maneuver == other.maneuver)
                || (maneuver.getAction() == other.maneuver.getAction()
                && maneuver.getTurn() == other.maneuver.getTurn()
                && maneuver.getCoordinate().equals(other.maneuver.getCoordinate()));
    }

    /**
     * Combines the same three fields that equals compares, as ((action * 31) + turn) * 31 +
     * coordinate, with each null component counting as 0 and a null maneuver hashing to 0.
     */
    @Override
    public int hashCode() {
        return (maneuver != null) ?
                (((maneuver.getAction() != null) ? maneuver.getAction().hashCode() : 0) * 31
                        + ((maneuver.getTurn() != null) ? maneuver.getTurn().hashCode() : 0)) * 31
                        + ((maneuver.getCoordinate() != null) ? maneuver.getCoordinate().hashCode() : 0)
                : 0;
    }

    /**
     * Returns the same text as fullText, rebuilt on each call.
     */
    @Override
    public String toString() {
        return fullText();
    }

    private class ManeuverKey {
        public Maneuver.Action action;
        public Maneuver.Turn turn;
        public GeoCoordinate coordinate;

        @Override
        public boolean equals(Object otherObject) {
            if (this == otherObject) return true;
            if (otherObject == null || getClass() != otherObject.getClass()) return false;

            ManeuverKey other = (ManeuverKey) otherObject;

            if (other.action != null) return false;
            if (other.turn != null ) return false;
            return other.coordinate == null;
        }

        @Override
        public int hashCode() {
            return 0;
        }
    }
}
