/*
 * Composes one instruction sentence for a maneuver from localized strings, as a stateless static
 * helper. An exit number on the signpost gives a take-exit sentence, optionally followed by the
 * maneuver_to string and the signpost text. Otherwise the turn text, or the action text when the
 * turn is missing or UNDEFINED, is followed by the maneuver_to string and the next road name when
 * that name is not blank. The exit, turn, action order matches getShortText in
 * LazyGuidanceInstructionText, with the destination part added.
 */
package com.fenlerix.android.jump.service.here.utils;

import android.content.Context;
import android.support.annotation.Nullable;

import com.fenlerix.android.frontend.R;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.Signpost;
import com.rennorex.util.StringUtils;

import java.util.List;

public class NavigationInstructionGenerator {

   /**
    * Uses the exit text first, then the first exit-direction label's text, and an empty string
    * when the sign has neither, which generate treats as having no destination.
    */
   @Nullable
   private static String getSignpostText(Signpost signPost) {
      String exitText = signPost.getExitText();
      if (!StringUtils.isBlank(exitText)) {
         return exitText;
      }
      // An empty direction list returns early, so get(0) is never reached on it.
      List<Signpost.LocalizedLabel> localizedLabels = signPost.getExitDirections();
      if (localizedLabels.isEmpty()) {
         return "";
      }
      return localizedLabels.get(0).getText();
   }

   /**
    * Both arguments must be non-null, since they are dereferenced directly.
    */
   public static String generate(Maneuver maneuver, Context context) {

      // Action, turn and next road name are read up front; the signpost branch uses none of them.
      Maneuver.Action action = maneuver.getAction();
      Maneuver.Turn turn = maneuver.getTurn();
      String nextRoadName = maneuver.getNextRoadName();
      maneuver.getRoadName();

      Signpost signPost = maneuver.getSignpost();
      // A non-blank exit number takes precedence, and this branch never appends the next road
      // name.
      if (signPost != null && !StringUtils.isBlank(signPost.getExitNumber())) {
         // The same value tested in the condition is passed as the format argument of the
         // take-exit string.
         String exitNumber = signPost.getExitNumber();
         String instruction = context.getString(R.string.maneuver_take_exit, exitNumber);
         // For exit number 12 with exit text present, the result is the take-exit string formatted
         // with 12, a space, the maneuver_to string, a space, and that exit text; with no signpost
         // text it is the take-exit string alone.
         if (!StringUtils.isBlank(getSignpostText(signPost))) {
            // The separator puts a space on each side of the maneuver_to string so the parts do
            // not run together.
            String str = " " + context.getString(R.string.maneuver_to) + " ";
            instruction = instruction + str + getSignpostText(signPost);
         }
         return instruction;
      } else {
         String instruction;
         // UNDEFINED counts as no turn, so the action switch below decides the text instead.
         if (turn != null && turn != Maneuver.Turn.UNDEFINED) {
            StringBuilder stringBuilder = new StringBuilder();
            if (turn != null) {
               // Turn values not listed here leave the builder empty, giving an empty instruction.
               switch (turn) {
                  case HEAVY_LEFT:
                     stringBuilder.append(context.getString(R.string.maneuver_turn_heavy_left));
                     break;
                  case HEAVY_RIGHT:
                     stringBuilder.append(context.getString(R.string.maneuver_turn_heavy_right));
                     break;
                  case KEEP_LEFT:
                     stringBuilder.append(context.getString(R.string.maneuver_turn_keep_left));
                     break;
                  case KEEP_MIDDLE:
                     stringBuilder.append(context.getString(R.string.maneuver_turn_keep_middle));
                     break;
                  case KEEP_RIGHT:
                     stringBuilder.append(context.getString(R.string.maneuver_turn_keep_right));
                     break;
                  case LIGHT_LEFT:
                     stringBuilder.append(context.getString(R.string.maneuver_turn_light_left));
                     break;
                  case LIGHT_RIGHT:
                     stringBuilder.append(context.getString(R.string.maneuver_turn_light_right));
                     break;
                  case NO_TURN:
                     stringBuilder.append(context.getString(R.string.maneuver_turn_no_turn));
                     break;
                  case QUITE_LEFT:
                     stringBuilder.append(context.getString(R.string.maneuver_turn_quite_left));
                     break;
                  case QUITE_RIGHT:
                     stringBuilder.append(context.getString(R.string.maneuver_turn_quite_right));
                     break;
                  case RETURN:
                     stringBuilder.append(context.getString(R.string.maneuver_turn_return));
                     break;
                  case ROUNDABOUT_1:
                     stringBuilder.append(context.getString(R.string.maneuver_turn_roundabout_1));
                     break;
                  case ROUNDABOUT_2:
                     stringBuilder.append(context.getString(R.string.maneuver_turn_roundabout_2));
                     break;
                  case ROUNDABOUT_3:
                     stringBuilder.append(context.getString(R.string.maneuver_turn_roundabout_3));
                     break;
                  case ROUNDABOUT_4:
                     stringBuilder.append(context.getString(R.string.maneuver_turn_roundabout_4));
                     break;
                  case ROUNDABOUT_5:
                     stringBuilder.append(context.getString(R.string.maneuver_turn_roundabout_5));
                     break;
                  case ROUNDABOUT_6:
                     stringBuilder.append(context.getString(R.string.maneuver_turn_roundabout_6));
                     break;
                  case ROUNDABOUT_7:
                     stringBuilder.append(context.getString(R.string.maneuver_turn_roundabout_7));
                     break;
                  case ROUNDABOUT_8:
                     stringBuilder.append(context.getString(R.string.maneuver_turn_roundabout_8));
                     break;
                  case ROUNDABOUT_9:
                     stringBuilder.append(context.getString(R.string.maneuver_turn_roundabout_9));
                     break;
                  case ROUNDABOUT_10:
                     stringBuilder.append(context.getString(R.string.maneuver_turn_roundabout_10));
                     break;
                  case ROUNDABOUT_11:
                     stringBuilder.append(context.getString(R.string.maneuver_turn_roundabout_11));
                     break;
                  case ROUNDABOUT_12:
                     stringBuilder.append(context.getString(R.string.maneuver_turn_roundabout_12));
                     break;
               }
            }
            // The builder holds at most one appended string, since each case breaks after one
            // append.
            instruction = stringBuilder.toString();

         } else {
            // Starts empty so that a null or unlisted action still leaves a non-null string for
            // the append below.
            instruction = "";
            if (action != null) {
               switch (action) {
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
         }

         // Applies to both the turn and the action results: for a keep-left turn and next road
         // Main, the result is the keep-left string, a space, the maneuver_to string, a space,
         // then Main.
         if (!StringUtils.isBlank(nextRoadName)) {
            // append the next road name to the instruction
            instruction = new StringBuilder(instruction).append(" ").append(context.getString(R.string.maneuver_to)).append(" ").append(nextRoadName).toString();
            return instruction;
         } else {
            // With a blank next road name, the bare turn or action text is returned, and that text
            // can itself be empty.
            return instruction;
         }
      }
   }

}
