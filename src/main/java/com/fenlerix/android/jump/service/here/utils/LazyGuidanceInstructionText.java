/*
 * Wraps one maneuver and derives display and spoken strings from it on every call, reading the
 * maneuver's signpost, turn, action and road fields and looking up localized strings through the
 * context. getShortText, getSpokenText and getText2 each apply their own precedence. getText2
 * falls back through signpost data, the next road, the current road, and then the turn and action
 * texts built by getTurnText and getActionText. Equality and hashing depend only on the maneuver's
 * action, turn and coordinate, so wrappers of separately built maneuvers at the same point compare
 * equal.
 */
package com.fenlerix.android.jump.service.here.utils;

import android.content.Context;
import android.support.annotation.Nullable;

import com.fenlerix.android.frontend.R;
import com.fenlerix.coyote.model.guidance.GuidanceInstructionAction;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.Signpost;
import com.rennorex.util.StringUtils;

import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

/**
 * Builds the guidance instruction texts of a HERE maneuver each time they are requested.
 */
public class LazyGuidanceInstructionText implements GuidanceInstructionAction {

   /**
    * The text methods read this maneuver without a null check, so they expect it to be set; only
    * equals and hashCode handle null.
    */
   private Maneuver maneuver;
   private Context context;

   public LazyGuidanceInstructionText(Maneuver maneuver, Context context) {
      this.maneuver = maneuver;
      this.context = context;
   }

   /**
    * Picks one short label: a take-exit text when the signpost carries a non-blank exit number,
    * else the turn text when the turn is known, else the action text; road names are never used
    * here.
    */
   @Override
   public final String getShortText() {
      Maneuver.Action action = maneuver.getAction();
      Maneuver.Turn turn = maneuver.getTurn();
      Signpost signPost = maneuver.getSignpost();
      // The exit number takes precedence even when turn and action are also set.
      if (signPost != null && !StringUtils.isBlank(signPost.getExitNumber())) {
         String exitNumber = signPost.getExitNumber();
         return context.getString(R.string.maneuver_take_exit, exitNumber);
      } else if (turn != null && turn != Maneuver.Turn.UNDEFINED) {
         return getTurnText(turn);
      } else {
         return getActionText(action);
      }

   }

   /**
    * Returns the signpost text when there is an exit number, otherwise the next road name exactly
    * as the maneuver reports it, so the result may be blank.
    */
   @Override
   public final String getSpokenText() {
      Signpost signPost = maneuver.getSignpost();
      if (signPost != null && !StringUtils.isBlank(signPost.getExitNumber())) {
         return getSignpostText(signPost);
      } else {
         String nextRoadName = maneuver.getNextRoadName();
         return nextRoadName;
      }
   }

   /**
    * Prefers the signpost's exit text, then the text of its first exit-direction label, and
    * returns an empty string when there is neither; getText2 tests the result with isBlank.
    */
   @Nullable
   private static String getSignpostText(Signpost signPost) {
      String exitText = signPost.getExitText();
      if (!StringUtils.isBlank(exitText)) {
         return exitText;
      }
      List<Signpost.LocalizedLabel> localizedLabels = signPost.getExitDirections();
      // An empty exit-direction list yields the empty string rather than reaching get(0).
      if (localizedLabels.isEmpty()) {
         return "";
      }
      return localizedLabels.get(0).getText();
   }

   /**
    * Maps each listed turn to its localized string; a null turn or any value not listed, such as
    * UNDEFINED, yields an empty string.
    */
   private String getTurnText(Maneuver.Turn turn) {
      StringBuilder stringBuilder = new StringBuilder();
      if (turn == null) {
         return stringBuilder.toString();
      }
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
      return stringBuilder.toString();
   }

   /**
    * Maps each listed action to its localized string, returning an empty string for null or any
    * unlisted action.
    */
   private String getActionText(Maneuver.Action action) {
      String actionText = "";
      if (action == null) {
         return actionText;
      }
      switch (action) {
         case CHANGE_LINE:
            actionText = context.getString(R.string.maneuver_action_change_line);
            break;
         case CHANGE_HIGHWAY:
            actionText = context.getString(R.string.maneuver_action_change_highway);
            break;
         case CONTINUE_HIGHWAY:
            actionText = context.getString(R.string.maneuver_action_continue_highway);
            break;
         case END:
            actionText = context.getString(R.string.maneuver_action_end);
            break;
         case ENTER_HIGHWAY:
            actionText = context.getString(R.string.maneuver_action_enter_highway);
            break;
         case ENTER_HIGHWAY_FROM_LEFT:
            actionText = context.getString(R.string.maneuver_action_enter_highway_from_left);
            break;
         case ENTER_HIGHWAY_FROM_RIGHT:
            actionText = context.getString(R.string.maneuver_action_enter_highway_from_right);
            break;
         case FERRY:
            actionText = context.getString(R.string.maneuver_action_ferry);
            break;
         case HEAD_TO:
            actionText = context.getString(R.string.maneuver_action_head_to);
            break;
         case JUNCTION:
            actionText = context.getString(R.string.maneuver_action_junction);
            break;
         case LEAVE_HIGHWAY:
            actionText = context.getString(R.string.maneuver_action_leave_highway);
            break;
         case NO_ACTION:
            actionText = context.getString(R.string.maneuver_action_no_action);
            break;
         case PASS_JUNCTION:
            actionText = context.getString(R.string.maneuver_action_pass_junction);
            break;
         case PASS_STATION:
            actionText = context.getString(R.string.maneuver_action_pass_station);
            break;
         case ROUNDABOUT:
            actionText = context.getString(R.string.maneuver_action_roundabout);
            break;
         case STOPOVER:
            actionText = context.getString(R.string.maneuver_action_stopover);
            break;
         case UTURN:
            actionText = context.getString(R.string.maneuver_action_uturn);
            break;
      }
      return actionText;
   }

   /**
    * The context is not compared, and two instances that both hold no maneuver are equal.
    */
   @Override
   public boolean equals(Object obj) {
      if (this == obj) return true;
      if (obj == null || getClass() != obj.getClass()) return false;

      LazyGuidanceInstructionText that = (LazyGuidanceInstructionText) obj;
      // A null maneuver on only one side makes the instances unequal.
      if (maneuver != null) {
         if (that.maneuver == null) {
            return false;
         }
         Maneuver me = maneuver;
         Maneuver other = that.maneuver;

         // The same maneuver object short-circuits before the three field comparisons.
         if (me == other) {
            return true;
         }
         // Compare action, turn and coordinate of the maneuvers, not their texts
         if (me.getAction() != other.getAction() || me.getTurn() != other.getTurn() || !me.getCoordinate().equals(other.getCoordinate())) {
            return false;
         }
      } else if (that.maneuver != null) {
         return false;
      }

      return true;
   }

   /**
    * Combines the action, turn and coordinate hashes with the usual 31 multiplier, so instances
    * that are equal under equals produce the same value; null parts count as 0.
    */
   @Override
   public int hashCode() {
      if (maneuver != null) {
         Maneuver me = maneuver;
         // Hash action, turn and coordinate of the maneuver, as in equals
         int result = me.getAction() != null ? me.getAction().hashCode() : 0;
         result = 31 * result + (me.getTurn() != null ? me.getTurn().hashCode() : 0);
         result = 31 * result + (me.getCoordinate() != null ? me.getCoordinate().hashCode() : 0);
         return result;
      } else {
         return 0;
      }
   }

   /**
    * Gives string concatenation and logging the same text as getText2.
    */
   @Override
   public String toString() {
      return getText2();
   }

   /**
    * Builds the fullest label by taking the first non-blank source in this order: exit number with
    * signpost text, first non-blank direction label text, first non-blank direction route name,
    * next road, current road, turn text, then action text.
    */
   @Override
   public final String getText2() {
      Maneuver.Action action = maneuver.getAction();
      Maneuver.Turn turn = maneuver.getTurn();
      String nextRoadNumber = maneuver.getNextRoadNumber();
      String nextRoadName = maneuver.getNextRoadName();
      String roadName = maneuver.getRoadName();
      String roadNumber = maneuver.getRoadNumber();
      Signpost signpost = maneuver.getSignpost();
      if (signpost != null) {
         String exitNumber = signpost.getExitNumber();
         List<Signpost.LocalizedLabel> exitDirectionsLabels = signpost.getExitDirections();
         if (!StringUtils.isBlank(exitNumber)) {
            // exitNumber is not blank...
            String guidanceText = context.getString(R.string.maneuver_exit, exitNumber);
            // getSignpostText prefers exit text over the first label's text. A sign with exit
            // number 12, blank exit text, and a first label whose text is blank but whose route
            // name is A7 therefore yields the exit string for 12 followed by " : A7".
            if (!StringUtils.isBlank(getSignpostText(signpost))) {
               guidanceText += " : " + getSignpostText(signpost);
            } else {
               // With no non-blank signpost text and no labels, the result is the exit string
               // alone.
               if (exitDirectionsLabels.size() > 0) {
                  guidanceText += " : " + exitDirectionsLabels.get(0).getRouteName();
               }
            }
            return guidanceText;
         } else {
            // Without an exit number, a signpost whose labels are all blank falls through to the
            // road fields below.
            if (exitDirectionsLabels.size() > 0) {
               // Label text wins over route name: the labels are scanned once for non-blank text,
               // and only if none has any are they scanned again for a non-blank route name.
               Optional<Signpost.LocalizedLabel> destinationDirection = StreamSupport.stream(exitDirectionsLabels)
                     .filter(label -> label.getText().trim().length() > 0).findFirst();
               if (destinationDirection.isPresent()) {
                  return destinationDirection.get().getText();
               }

               Optional<Signpost.LocalizedLabel> exitDirection = StreamSupport.stream(exitDirectionsLabels)
                     .filter(label -> label.getRouteName().trim().length() > 0).findFirst();
               if (exitDirection.isPresent()) {
                  return exitDirection.get().getRouteName();
               }

            }
         }
      }

      // use the next road number and name, then the current road number and name
      if (!StringUtils.isBlank(nextRoadNumber)) {
         if (!StringUtils.isBlank(nextRoadName)) {
            // nextRoadNumber & next RoadName are not blank
            return nextRoadNumber + " - " + nextRoadName;
         } else {
            // next RoadName is blank
            return nextRoadNumber;
         }
      } else if (!StringUtils.isBlank(nextRoadName)) {
         return nextRoadName;
      } else if (!StringUtils.isBlank(roadNumber)) {
         if (!StringUtils.isBlank(roadName)) {
            // roadNumber & roadName are not blank
            return roadNumber + " - " + roadName;
         } else {
            // roadName is blank
            return roadNumber;
         }
      } else if (!StringUtils.isBlank(roadName)) {
         return roadName;
      } else {
         // now display turn instruction
         if (turn != null && turn != Maneuver.Turn.UNDEFINED) {
            return getTurnText(turn);
         } else {
            // now display action
            return getActionText(action);
         }
      }
   }

}
