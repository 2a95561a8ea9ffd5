/*
 * Converts a HERE Maneuver into the app's DefaultGuidanceInstructionEntity. createInstruction
 * wraps the maneuver's text in a LazyGuidanceInstructionText, maps its icon through a static table
 * and converts its angle from degrees. For roundabout icons it also derives an exit number from
 * the enum ordinal, and these values are packed into an icon descriptor alongside the given
 * distance. Everything is static; the table is filled once during class initialization and only
 * read afterwards.
 */
package com.fenlerix.android.jump.service.here.model;

import android.content.Context;

import com.fenlerix.android.jump.service.here.utils.LazyGuidanceInstructionText;
import com.fenlerix.coyote.commons.Angle;
import com.fenlerix.coyote.commons.Distance;
import com.fenlerix.coyote.entity.guidance.DefaultGuidanceInstructionEntity;
import com.fenlerix.coyote.entity.guidance.DefaultGuidanceInstructionIconDescriptorEntity;
import com.fenlerix.coyote.entity.guidance.GuidanceInstructionIcon;
import com.here.android.mpa.routing.Maneuver;

import java.util.HashMap;
import java.util.Map;

public class HereGuidanceInstructionFactory {

    /**
     * Maps each HERE icon to the app icon of the same name. It is written only in the static
     * block, so every read after class loading sees a fixed table; the UNDEFINED entry doubles as
     * the fallback.
     */
    private static Map<Maneuver.Icon,GuidanceInstructionIcon> iconMap= new HashMap<>();
    static {
        iconMap.put(Maneuver.Icon.UNDEFINED,GuidanceInstructionIcon.UNDEFINED);
        iconMap.put(Maneuver.Icon.GO_STRAIGHT,GuidanceInstructionIcon.GO_STRAIGHT);
        iconMap.put(Maneuver.Icon.UTURN_RIGHT,GuidanceInstructionIcon.UTURN_RIGHT);
        iconMap.put(Maneuver.Icon.UTURN_LEFT,GuidanceInstructionIcon.UTURN_LEFT);
        iconMap.put(Maneuver.Icon.KEEP_RIGHT,GuidanceInstructionIcon.KEEP_RIGHT);
        iconMap.put(Maneuver.Icon.LIGHT_RIGHT,GuidanceInstructionIcon.LIGHT_RIGHT);
        iconMap.put(Maneuver.Icon.QUITE_RIGHT,GuidanceInstructionIcon.QUITE_RIGHT);
        iconMap.put(Maneuver.Icon.HEAVY_RIGHT,GuidanceInstructionIcon.HEAVY_RIGHT);
        iconMap.put(Maneuver.Icon.KEEP_MIDDLE,GuidanceInstructionIcon.KEEP_MIDDLE);
        iconMap.put(Maneuver.Icon.KEEP_LEFT,GuidanceInstructionIcon.KEEP_LEFT);
        iconMap.put(Maneuver.Icon.LIGHT_LEFT,GuidanceInstructionIcon.LIGHT_LEFT);
        iconMap.put(Maneuver.Icon.QUITE_LEFT,GuidanceInstructionIcon.QUITE_LEFT);
        iconMap.put(Maneuver.Icon.HEAVY_LEFT,GuidanceInstructionIcon.HEAVY_LEFT);
        iconMap.put(Maneuver.Icon.ENTER_HIGHWAY_RIGHT_LANE,GuidanceInstructionIcon.ENTER_HIGHWAY_RIGHT_LANE);
        iconMap.put(Maneuver.Icon.ENTER_HIGHWAY_LEFT_LANE,GuidanceInstructionIcon.ENTER_HIGHWAY_LEFT_LANE);
        iconMap.put(Maneuver.Icon.LEAVE_HIGHWAY_RIGHT_LANE,GuidanceInstructionIcon.LEAVE_HIGHWAY_RIGHT_LANE);
        iconMap.put(Maneuver.Icon.LEAVE_HIGHWAY_LEFT_LANE,GuidanceInstructionIcon.LEAVE_HIGHWAY_LEFT_LANE);
        iconMap.put(Maneuver.Icon.HIGHWAY_KEEP_RIGHT,GuidanceInstructionIcon.HIGHWAY_KEEP_RIGHT);
        iconMap.put(Maneuver.Icon.HIGHWAY_KEEP_LEFT,GuidanceInstructionIcon.HIGHWAY_KEEP_LEFT);
        iconMap.put(Maneuver.Icon.START,GuidanceInstructionIcon.START);
        iconMap.put(Maneuver.Icon.END,GuidanceInstructionIcon.END);
        iconMap.put(Maneuver.Icon.FERRY,GuidanceInstructionIcon.FERRY);
        iconMap.put(Maneuver.Icon.PASS_STATION,GuidanceInstructionIcon.PASS_STATION);
        iconMap.put(Maneuver.Icon.HEAD_TO,GuidanceInstructionIcon.HEAD_TO);
        iconMap.put(Maneuver.Icon.CHANGE_LINE,GuidanceInstructionIcon.CHANGE_LINE);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_1,GuidanceInstructionIcon.ROUNDABOUT_1);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_2,GuidanceInstructionIcon.ROUNDABOUT_2);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_3,GuidanceInstructionIcon.ROUNDABOUT_3);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_4,GuidanceInstructionIcon.ROUNDABOUT_4);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_5,GuidanceInstructionIcon.ROUNDABOUT_5);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_6,GuidanceInstructionIcon.ROUNDABOUT_6);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_7,GuidanceInstructionIcon.ROUNDABOUT_7);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_8,GuidanceInstructionIcon.ROUNDABOUT_8);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_9,GuidanceInstructionIcon.ROUNDABOUT_9);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_10,GuidanceInstructionIcon.ROUNDABOUT_10);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_11,GuidanceInstructionIcon.ROUNDABOUT_11);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_12,GuidanceInstructionIcon.ROUNDABOUT_12);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_1_LH,GuidanceInstructionIcon.ROUNDABOUT_1_LH);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_2_LH,GuidanceInstructionIcon.ROUNDABOUT_2_LH);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_3_LH,GuidanceInstructionIcon.ROUNDABOUT_3_LH);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_4_LH,GuidanceInstructionIcon.ROUNDABOUT_4_LH);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_5_LH,GuidanceInstructionIcon.ROUNDABOUT_5_LH);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_6_LH,GuidanceInstructionIcon.ROUNDABOUT_6_LH);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_7_LH,GuidanceInstructionIcon.ROUNDABOUT_7_LH);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_8_LH,GuidanceInstructionIcon.ROUNDABOUT_8_LH);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_9_LH,GuidanceInstructionIcon.ROUNDABOUT_9_LH);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_10_LH,GuidanceInstructionIcon.ROUNDABOUT_10_LH);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_11_LH,GuidanceInstructionIcon.ROUNDABOUT_11_LH);
        iconMap.put(Maneuver.Icon.ROUNDABOUT_12_LH,GuidanceInstructionIcon.ROUNDABOUT_12_LH);
    }

    /**
     * The maneuver must not be null, since its icon and angle are read directly; distanceFromLast
     * is passed through unchanged into the entity.
     */
    public static DefaultGuidanceInstructionEntity createInstruction(Maneuver maneuver, Distance distanceFromLast, Context context) {
        // The text object keeps the maneuver and context; the wording itself is produced by
        // LazyGuidanceInstructionText.
        LazyGuidanceInstructionText guidanceInstructionText = new LazyGuidanceInstructionText(maneuver,context);

        // Any icon absent from the table falls back to the UNDEFINED mapping, so this lookup never
        // gives the descriptor a null icon.
        GuidanceInstructionIcon guidanceInstructionIcon = iconMap.containsKey(maneuver.getIcon())? iconMap.get(maneuver.getIcon()) :
                iconMap.get(Maneuver.Icon.UNDEFINED);

        // The maneuver's angle is taken as degrees and wrapped in an Angle.
        Angle angle = Angle.fromDegrees(maneuver.getAngle());

        // Stays -1 for every non-roundabout icon, so the descriptor then carries no roundabout
        // number.
        int roundAboutSize = -1;
        Maneuver.Icon maneuverIcon = maneuver.getIcon();
        switch (maneuverIcon) {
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
                // Subtracting one less than ROUNDABOUT_1's ordinal gives the icon's position
                // within the group, counted from 1. This requires ROUNDABOUT_1 through
                // ROUNDABOUT_12 to be consecutive in the enum. For example, if ROUNDABOUT_1 had
                // ordinal 25, then ROUNDABOUT_3 would have 27 and the result would be 27 - 24 = 3.
                roundAboutSize = maneuverIcon.ordinal() - (Maneuver.Icon.ROUNDABOUT_1.ordinal() - 1);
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
                // The same calculation is anchored on ROUNDABOUT_1_LH, so the left-hand icons also
                // yield 1 to 12; ROUNDABOUT_5_LH gives 5.
                roundAboutSize = maneuverIcon.ordinal() - (Maneuver.Icon.ROUNDABOUT_1_LH.ordinal() - 1);
                break;
            // Every other icon keeps the -1 default.
            default:
                break;
        }

        // The descriptor bundles the mapped icon, the angle and either the roundabout number or
        // -1.
        DefaultGuidanceInstructionIconDescriptorEntity iconDescriptorEntity = new DefaultGuidanceInstructionIconDescriptorEntity(guidanceInstructionIcon, angle, roundAboutSize);
        return new DefaultGuidanceInstructionEntity(distanceFromLast, guidanceInstructionText, iconDescriptorEntity);
    }
}
