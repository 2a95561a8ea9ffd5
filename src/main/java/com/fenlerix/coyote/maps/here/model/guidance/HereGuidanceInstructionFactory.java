/*
 * Converts a HERE routing Maneuver into the app's guidance instruction entity. A static table,
 * filled once when the class loads, maps each HERE icon to the app's own icon enum.
 * createInstruction looks the icon up and falls back to UNDEFINED, reads the turn angle, and
 * derives an exit number for the numbered roundabout icons. It bundles these into an icon
 * descriptor. That descriptor, the caller's remaining distance and an action object built from the
 * maneuver and context form the returned instruction.
 */
package com.fenlerix.coyote.maps.here.model.guidance;

import android.content.Context;

import com.fenlerix.coyote.commons.Angle;
import com.fenlerix.coyote.maps.here.services.utils.LazyGuidanceInstructionAction;
import com.fenlerix.coyote.maps.model.instructions.DefaultGuidanceInstructionEntity;
import com.fenlerix.coyote.maps.model.instructions.DefaultGuidanceInstructionIconDescriptorEntity;
import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionIcon;
import com.fenlerix.utils.commons.Distance;
import com.here.android.mpa.routing.Maneuver;

import java.util.HashMap;
import java.util.Map;

public class HereGuidanceInstructionFactory {

    /**
     * Shared by all calls and only written inside the static block; icons absent from it are
     * handled by the UNDEFINED fallback in createInstruction.
     */
    private static Map<Maneuver.Icon, GuidanceInstructionIcon> iconMap = new HashMap<>();
    static {
        // Each entry pairs a HERE icon with the app icon of the same name, so the mapping is
        // one-to-one by name.
        iconMap.put(Maneuver.Icon.UNDEFINED,                 GuidanceInstructionIcon.UNDEFINED);
        iconMap.put(Maneuver.Icon.GO_STRAIGHT,               GuidanceInstructionIcon.GO_STRAIGHT);
        iconMap.put(Maneuver.Icon.UTURN_RIGHT,               GuidanceInstructionIcon.UTURN_RIGHT);
        iconMap.put(Maneuver.Icon.UTURN_LEFT,                GuidanceInstructionIcon.UTURN_LEFT);
        iconMap.put(Maneuver.Icon.KEEP_RIGHT,                GuidanceInstructionIcon.KEEP_RIGHT);
        iconMap.put(Maneuver.Icon.LIGHT_RIGHT,               GuidanceInstructionIcon.LIGHT_RIGHT);
        iconMap.put(Maneuver.Icon.QUITE_RIGHT,               GuidanceInstructionIcon.QUITE_RIGHT);
        iconMap.put(Maneuver.Icon.HEAVY_RIGHT,               GuidanceInstructionIcon.HEAVY_RIGHT);
        iconMap.put(Maneuver.Icon.KEEP_MIDDLE,               GuidanceInstructionIcon.KEEP_MIDDLE);
        iconMap.put(Maneuver.Icon.KEEP_LEFT,                 GuidanceInstructionIcon.KEEP_LEFT);
        iconMap.put(Maneuver.Icon.LIGHT_LEFT,                GuidanceInstructionIcon.LIGHT_LEFT);
        iconMap.put(Maneuver.Icon.QUITE_LEFT,                GuidanceInstructionIcon.QUITE_LEFT);
        iconMap.put(Maneuver.Icon.HEAVY_LEFT,                GuidanceInstructionIcon.HEAVY_LEFT);
        iconMap.put(Maneuver.Icon.ENTER_HIGHWAY_RIGHT_LANE,  GuidanceInstructionIcon.ENTER_HIGHWAY_RIGHT_LANE);
        iconMap.put(Maneuver.Icon.ENTER_HIGHWAY_LEFT_LANE,   GuidanceInstructionIcon.ENTER_HIGHWAY_LEFT_LANE);
        iconMap.put(Maneuver.Icon.LEAVE_HIGHWAY_RIGHT_LANE,  GuidanceInstructionIcon.LEAVE_HIGHWAY_RIGHT_LANE);
        iconMap.put(Maneuver.Icon.LEAVE_HIGHWAY_LEFT_LANE,   GuidanceInstructionIcon.LEAVE_HIGHWAY_LEFT_LANE);
        iconMap.put(Maneuver.Icon.HIGHWAY_KEEP_RIGHT,        GuidanceInstructionIcon.HIGHWAY_KEEP_RIGHT);
        iconMap.put(Maneuver.Icon.HIGHWAY_KEEP_LEFT,         GuidanceInstructionIcon.HIGHWAY_KEEP_LEFT);
        iconMap.put(Maneuver.Icon.START,                     GuidanceInstructionIcon.START);
        iconMap.put(Maneuver.Icon.END,                       GuidanceInstructionIcon.END);
        iconMap.put(Maneuver.Icon.FERRY,                     GuidanceInstructionIcon.FERRY);
        iconMap.put(Maneuver.Icon.PASS_STATION,              GuidanceInstructionIcon.PASS_STATION);
        iconMap.put(Maneuver.Icon.HEAD_TO,                   GuidanceInstructionIcon.HEAD_TO);

        iconMap.put(Maneuver.Icon.CHANGE_LINE,               GuidanceInstructionIcon.CHANGE_LINE);

        // These twelve numbered roundabout icons also get an exit number derived in
        // createInstruction.
        iconMap.put(Maneuver.Icon.ROUNDABOUT_1,    GuidanceInstructionIcon.ROUNDABOUT_1);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_2,    GuidanceInstructionIcon.ROUNDABOUT_2);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_3,    GuidanceInstructionIcon.ROUNDABOUT_3);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_4,    GuidanceInstructionIcon.ROUNDABOUT_4);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_5,    GuidanceInstructionIcon.ROUNDABOUT_5);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_6,    GuidanceInstructionIcon.ROUNDABOUT_6);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_7,    GuidanceInstructionIcon.ROUNDABOUT_7);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_8,    GuidanceInstructionIcon.ROUNDABOUT_8);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_9,    GuidanceInstructionIcon.ROUNDABOUT_9);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_10,    GuidanceInstructionIcon.ROUNDABOUT_10);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_11,    GuidanceInstructionIcon.ROUNDABOUT_11);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_12,    GuidanceInstructionIcon.ROUNDABOUT_12);

        // The _LH variants have their own table entries and their own exit-number case, counted
        // from ROUNDABOUT_1_LH.
        iconMap.put(Maneuver.Icon.ROUNDABOUT_1_LH,    GuidanceInstructionIcon.ROUNDABOUT_1_LH);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_2_LH,    GuidanceInstructionIcon.ROUNDABOUT_2_LH);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_3_LH,    GuidanceInstructionIcon.ROUNDABOUT_3_LH);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_4_LH,    GuidanceInstructionIcon.ROUNDABOUT_4_LH);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_5_LH,    GuidanceInstructionIcon.ROUNDABOUT_5_LH);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_6_LH,    GuidanceInstructionIcon.ROUNDABOUT_6_LH);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_7_LH,    GuidanceInstructionIcon.ROUNDABOUT_7_LH);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_8_LH,    GuidanceInstructionIcon.ROUNDABOUT_8_LH);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_9_LH,    GuidanceInstructionIcon.ROUNDABOUT_9_LH);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_10_LH,   GuidanceInstructionIcon.ROUNDABOUT_10_LH);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_11_LH,   GuidanceInstructionIcon.ROUNDABOUT_11_LH);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_12_LH,   GuidanceInstructionIcon.ROUNDABOUT_12_LH);


    }
    /**
     * The maneuver must be non-null because its icon and angle are read directly;
     * remainingDistance goes into the result unchanged, and context only reaches the action
     * object.
     */
    public static DefaultGuidanceInstructionEntity createInstruction(Maneuver maneuver, Distance remainingDistance, Context context) {
        LazyGuidanceInstructionAction action = new LazyGuidanceInstructionAction(maneuver, context);
        // containsKey guards against HERE icons missing from the table, so an unmapped icon yields
        // UNDEFINED rather than null.
        GuidanceInstructionIcon coyoteIcon = iconMap.containsKey(maneuver.getIcon()) ? iconMap.get(maneuver.getIcon()) : iconMap.get(Maneuver.Icon.UNDEFINED);
        // getAngle is taken as degrees and wrapped without further normalisation here.
        Angle angle = Angle.fromDegrees(maneuver.getAngle());
        // -1 means no roundabout exit and stays for every icon outside the two roundabout groups.
        int roundaboutExit = -1;
        switch (maneuver.getIcon()) {
            case ROUNDABOUT_1:
            case ROUNDABOUT_2:
            case ROUNDABOUT_3:
            case ROUNDABOUT_4:
            case ROUNDABOUT_5:
            case ROUNDABOUT_6:
            case ROUNDABOUT_7:
            case ROUNDABOUT_8:
            case ROUNDABOUT_9:
            case ROUNDABOUT_10:
            case ROUNDABOUT_11:
            case ROUNDABOUT_12:
                // Subtracting one less than ROUNDABOUT_1's ordinal makes ROUNDABOUT_1 give 1: with
                // ROUNDABOUT_1 at ordinal k, k - (k - 1) = 1, and ROUNDABOUT_n gives n provided
                // the twelve constants sit consecutively in the enum.
                roundaboutExit = maneuver.getIcon().ordinal() - (Maneuver.Icon.ROUNDABOUT_1.ordinal() - 1);
                break;
            case ROUNDABOUT_1_LH:
            case ROUNDABOUT_2_LH:
            case ROUNDABOUT_3_LH:
            case ROUNDABOUT_4_LH:
            case ROUNDABOUT_5_LH:
            case ROUNDABOUT_6_LH:
            case ROUNDABOUT_7_LH:
            case ROUNDABOUT_8_LH:
            case ROUNDABOUT_9_LH:
            case ROUNDABOUT_10_LH:
            case ROUNDABOUT_11_LH:
            case ROUNDABOUT_12_LH:
                // Same offset scheme anchored on ROUNDABOUT_1_LH, so ROUNDABOUT_1_LH gives 1 and
                // the LH series is numbered independently of the plain one.
                roundaboutExit = maneuver.getIcon().ordinal() - (Maneuver.Icon.ROUNDABOUT_1_LH.ordinal() - 1);
                break;
            default:
                break;
        }
        // The descriptor carries the mapped icon, the angle and the exit number; for example,
        // ROUNDABOUT_3 yields icon ROUNDABOUT_3 with exit 3 (given consecutive ordinals), while
        // GO_STRAIGHT yields exit -1.
        DefaultGuidanceInstructionIconDescriptorEntity entity = new DefaultGuidanceInstructionIconDescriptorEntity(coyoteIcon, angle, roundaboutExit);
        // The remaining distance comes from the caller rather than from the maneuver itself.
        return new DefaultGuidanceInstructionEntity(remainingDistance, action, entity);
    }
}
