/*
 * Turns a HERE SDK Maneuver into a DefaultGuidanceInstructionEntity built from three parts: a
 * distance, a lazy action and an icon descriptor. The action is created from the maneuver, a
 * Context and the navigation service's current destination. The icon comes from a static map
 * filled once at class load, which pairs each listed Maneuver.Icon with the
 * GuidanceInstructionIcon of the same name. Icons missing from the map fall back to UNDEFINED. The
 * descriptor also carries the maneuver angle, converted with Angle.fromDegrees, and a roundabout
 * exit index that is -1 for any maneuver that is not a roundabout.
 */
package app.guidance.icons2;

import android.content.Context;

import guidance.DefaultGuidanceInstructionEntity;
import guidance.GuidanceInstructionIconDescriptorEntity;
import app.measure.Distance2;
import app.util.Angle;

import com.fenlerix.coyote.maps.here.services.utils.LazyGuidanceInstructionAction;
import com.fenlerix.coyote.maps.model.instructions.GuidanceInstructionIcon;
import com.fenlerix.coyote.maps.services.navigation.NavigationService;
import com.here.android.mpa.routing.Maneuver;

import java.util.HashMap;

public final class ManeuverIconMapper {
    /**
     * Raw HashMap keyed by Maneuver.Icon, so values must be cast on read; entries are only written
     * in the static initializer.
     */
    private static HashMap iconMap = new HashMap();

    /**
     * maneuver and navigationService must be non-null; the destination is read from the service at
     * the moment the instruction is built.
     */
    public static DefaultGuidanceInstructionEntity buildInstruction(final Maneuver maneuver, final Distance2 distance, final Context context, NavigationService navigationService) {
        LazyGuidanceInstructionAction instructionAction = createLazyGuidanceInstructionAction(maneuver, context, navigationService);
        GuidanceInstructionIcon icon;
        // containsKey and getIconMap().get reach the same map, so a listed icon never yields null
        // here.
        if(iconMap.containsKey(maneuver.getIcon())) {
            icon  =  (GuidanceInstructionIcon) getIconMap().get(maneuver.getIcon());
        }else {
            // Fallback for any icon value with no entry, so the descriptor always gets a non-null
            // icon as long as UNDEFINED stays mapped.
            icon =  (GuidanceInstructionIcon) getIconMap().get(Maneuver.Icon.UNDEFINED);
        }

        final GuidanceInstructionIconDescriptorEntity iconDescriptor = createGuidanceInstructionActionIcon(maneuver, icon);
        return createGuidanceInstruction(distance, instructionAction, iconDescriptor);
    }

    private static final LazyGuidanceInstructionAction createLazyGuidanceInstructionAction(Maneuver maneuver, Context context, NavigationService navigationService) {
        // The destination is captured once here; later changes to the service's destination do not
        // reach this action.
        LazyGuidanceInstructionAction action = new LazyGuidanceInstructionAction(maneuver, context, navigationService.getDestination());
        return action;
    }

    private static final GuidanceInstructionIconDescriptorEntity createGuidanceInstructionActionIcon(Maneuver maneuver, GuidanceInstructionIcon icon) {
        // The descriptor bundles the mapped icon, the maneuver angle read as degrees, and the exit
        // index from parseRoundaboutExitIndex.
        GuidanceInstructionIconDescriptorEntity descriptor = new GuidanceInstructionIconDescriptorEntity(icon, Angle.fromDegrees(maneuver.getAngle()), parseRoundaboutExitIndex(maneuver.getIcon()));
        return descriptor;
    }

    private static final DefaultGuidanceInstructionEntity createGuidanceInstruction(Distance2 distance, LazyGuidanceInstructionAction instruction, GuidanceInstructionIconDescriptorEntity icon) {
        return new DefaultGuidanceInstructionEntity(distance, instruction, icon);
    }

    private static HashMap getIconMap() {
        return iconMap;
    }

    static {
        // hardcode mappings
        getIconMap().put(Maneuver.Icon.UNDEFINED, GuidanceInstructionIcon.UNDEFINED);
        // Each key maps to the GuidanceInstructionIcon constant with the same name; an icon added
        // here must also exist in both enums.
        getIconMap().put(Maneuver.Icon.GO_STRAIGHT, GuidanceInstructionIcon.GO_STRAIGHT);
        getIconMap().put(Maneuver.Icon.UTURN_RIGHT, GuidanceInstructionIcon.UTURN_RIGHT);
        getIconMap().put(Maneuver.Icon.UTURN_LEFT, GuidanceInstructionIcon.UTURN_LEFT);
        getIconMap().put(Maneuver.Icon.KEEP_RIGHT, GuidanceInstructionIcon.KEEP_RIGHT);
        getIconMap().put(Maneuver.Icon.LIGHT_RIGHT, GuidanceInstructionIcon.LIGHT_RIGHT);
        getIconMap().put(Maneuver.Icon.QUITE_RIGHT, GuidanceInstructionIcon.QUITE_RIGHT);
        getIconMap().put(Maneuver.Icon.HEAVY_RIGHT, GuidanceInstructionIcon.HEAVY_RIGHT);
        getIconMap().put(Maneuver.Icon.KEEP_MIDDLE, GuidanceInstructionIcon.KEEP_MIDDLE);
        getIconMap().put(Maneuver.Icon.KEEP_LEFT, GuidanceInstructionIcon.KEEP_LEFT);
        getIconMap().put(Maneuver.Icon.LIGHT_LEFT, GuidanceInstructionIcon.LIGHT_LEFT);
        getIconMap().put(Maneuver.Icon.QUITE_LEFT, GuidanceInstructionIcon.QUITE_LEFT);
        getIconMap().put(Maneuver.Icon.HEAVY_LEFT, GuidanceInstructionIcon.HEAVY_LEFT);
        getIconMap().put(Maneuver.Icon.ENTER_HIGHWAY_RIGHT_LANE, GuidanceInstructionIcon.ENTER_HIGHWAY_RIGHT_LANE);
        getIconMap().put(Maneuver.Icon.ENTER_HIGHWAY_LEFT_LANE, GuidanceInstructionIcon.ENTER_HIGHWAY_LEFT_LANE);
        getIconMap().put(Maneuver.Icon.LEAVE_HIGHWAY_RIGHT_LANE, GuidanceInstructionIcon.LEAVE_HIGHWAY_RIGHT_LANE);
        getIconMap().put(Maneuver.Icon.LEAVE_HIGHWAY_LEFT_LANE, GuidanceInstructionIcon.LEAVE_HIGHWAY_LEFT_LANE);
        getIconMap().put(Maneuver.Icon.HIGHWAY_KEEP_RIGHT, GuidanceInstructionIcon.HIGHWAY_KEEP_RIGHT);
        getIconMap().put(Maneuver.Icon.HIGHWAY_KEEP_LEFT, GuidanceInstructionIcon.HIGHWAY_KEEP_LEFT);
        getIconMap().put(Maneuver.Icon.START, GuidanceInstructionIcon.START);
        getIconMap().put(Maneuver.Icon.END, GuidanceInstructionIcon.END);
        getIconMap().put(Maneuver.Icon.FERRY, GuidanceInstructionIcon.FERRY);
        getIconMap().put(Maneuver.Icon.PASS_STATION, GuidanceInstructionIcon.PASS_STATION);
        getIconMap().put(Maneuver.Icon.HEAD_TO, GuidanceInstructionIcon.HEAD_TO);
        getIconMap().put(Maneuver.Icon.CHANGE_LINE, GuidanceInstructionIcon.CHANGE_LINE);
        // Twelve plain roundabout entries followed by twelve _LH entries, matching the two case
        // groups in parseRoundaboutExitIndex.
        getIconMap().put(Maneuver.Icon.ROUNDABOUT_1, GuidanceInstructionIcon.ROUNDABOUT_1);
        getIconMap().put(Maneuver.Icon.ROUNDABOUT_2, GuidanceInstructionIcon.ROUNDABOUT_2);
        getIconMap().put(Maneuver.Icon.ROUNDABOUT_3, GuidanceInstructionIcon.ROUNDABOUT_3);
        getIconMap().put(Maneuver.Icon.ROUNDABOUT_4, GuidanceInstructionIcon.ROUNDABOUT_4);
        getIconMap().put(Maneuver.Icon.ROUNDABOUT_5, GuidanceInstructionIcon.ROUNDABOUT_5);
        getIconMap().put(Maneuver.Icon.ROUNDABOUT_6, GuidanceInstructionIcon.ROUNDABOUT_6);
        getIconMap().put(Maneuver.Icon.ROUNDABOUT_7, GuidanceInstructionIcon.ROUNDABOUT_7);
        getIconMap().put(Maneuver.Icon.ROUNDABOUT_8, GuidanceInstructionIcon.ROUNDABOUT_8);
        getIconMap().put(Maneuver.Icon.ROUNDABOUT_9, GuidanceInstructionIcon.ROUNDABOUT_9);
        getIconMap().put(Maneuver.Icon.ROUNDABOUT_10, GuidanceInstructionIcon.ROUNDABOUT_10);
        getIconMap().put(Maneuver.Icon.ROUNDABOUT_11, GuidanceInstructionIcon.ROUNDABOUT_11);
        getIconMap().put(Maneuver.Icon.ROUNDABOUT_12, GuidanceInstructionIcon.ROUNDABOUT_12);
        getIconMap().put(Maneuver.Icon.ROUNDABOUT_1_LH, GuidanceInstructionIcon.ROUNDABOUT_1_LH);
        getIconMap().put(Maneuver.Icon.ROUNDABOUT_2_LH, GuidanceInstructionIcon.ROUNDABOUT_2_LH);
        getIconMap().put(Maneuver.Icon.ROUNDABOUT_3_LH, GuidanceInstructionIcon.ROUNDABOUT_3_LH);
        getIconMap().put(Maneuver.Icon.ROUNDABOUT_4_LH, GuidanceInstructionIcon.ROUNDABOUT_4_LH);
        getIconMap().put(Maneuver.Icon.ROUNDABOUT_5_LH, GuidanceInstructionIcon.ROUNDABOUT_5_LH);
        getIconMap().put(Maneuver.Icon.ROUNDABOUT_6_LH, GuidanceInstructionIcon.ROUNDABOUT_6_LH);
        getIconMap().put(Maneuver.Icon.ROUNDABOUT_7_LH, GuidanceInstructionIcon.ROUNDABOUT_7_LH);
        getIconMap().put(Maneuver.Icon.ROUNDABOUT_8_LH, GuidanceInstructionIcon.ROUNDABOUT_8_LH);
        getIconMap().put(Maneuver.Icon.ROUNDABOUT_9_LH, GuidanceInstructionIcon.ROUNDABOUT_9_LH);
        getIconMap().put(Maneuver.Icon.ROUNDABOUT_10_LH, GuidanceInstructionIcon.ROUNDABOUT_10_LH);
        getIconMap().put(Maneuver.Icon.ROUNDABOUT_11_LH, GuidanceInstructionIcon.ROUNDABOUT_11_LH);
        getIconMap().put(Maneuver.Icon.ROUNDABOUT_12_LH, GuidanceInstructionIcon.ROUNDABOUT_12_LH);
    }

    /**
     * Derives the exit number from enum ordinals, which only gives 1 to 12 if each group of twelve
     * constants is declared consecutively in Maneuver.Icon.
     */
    private static int parseRoundaboutExitIndex(final Maneuver.Icon icon) {
        // A null icon makes this switch throw NullPointerException, as any Java switch on a null
        // enum does.
        switch (icon) {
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
                // Example: if ROUNDABOUT_1 has ordinal k, ROUNDABOUT_3 has ordinal k+2, and (k+2)
                // - (k-1) gives 3.
                return icon.ordinal() - (Maneuver.Icon.ROUNDABOUT_1.ordinal() - 1);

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
                // Same arithmetic anchored on ROUNDABOUT_1_LH, so ROUNDABOUT_12_LH yields 12.
                return icon.ordinal() - (Maneuver.Icon.ROUNDABOUT_1_LH.ordinal() - 1);
            default:
                break;
        }
        // -1 marks every non-roundabout icon, UNDEFINED included.
        return -1;// not a roundabout
    }

}
