/*
 * Presents an alerting-profile display entry as a user event alert model. The constructor stores
 * the display, wraps the integer event type as an alert type, and translates the display's
 * direction and validation enums into the model's enums, failing on any value it does not map. The
 * translated values are then served from fields, while labels, icon URL, weight and declarability
 * are read from the display on every call.
 */
package com.fenlerix.android.icoyote.services.declaration;

import support.strings.text.helper.ToStringHelper;

import com.fenlerix.coyote.model.alerting.AlertType;
import com.fenlerix.coyote.services.declaration.AlertDirectionType;
import com.fenlerix.coyote.services.declaration.AlertValidationType;
import com.fenlerix.coyote.services.declaration.UserEventAlertModel;
import com.fenlerix.libraries.alertingprofile.DeclarationDisplay;
import com.fenlerix.libraries.alertingprofile.DeclarationDisplayType;

/**
 * Wraps a {@link DeclarationDisplay} from the alerting-profile library as a {@link UserEventAlertModel},
 * mapping its direction and validation types to the model's own types.
 */
public class UserEventTypeWrapper implements UserEventAlertModel {

    /**
     * Built once from the integer event type passed to the constructor.
     */
    private final AlertType alertType;
    private final DeclarationDisplay display;
    /**
     * Direction and validation are translated once, at construction, so their getters return the
     * values seen then rather than asking the display again.
     */
    private final AlertDirectionType direction;
    private final AlertValidationType validationType;

    /**
     * Both switches map each library constant to the model constant of the same name, so
     * OPPOSITE_WAY becomes OPPOSITE_WAY. A constant with no case throws IllegalStateException, so
     * no half-built wrapper is returned. A null enum from the display fails the switch with
     * NullPointerException before the default is reached.
     */
    public UserEventTypeWrapper(int eventType, DeclarationDisplay eventDisplay) {
        this.display = eventDisplay;
        alertType = new UserEventAlertType(eventType);
        // populate direction
        DeclarationDisplayType.Direction displayDirection = display.getDirection();
        switch (displayDirection) {
            case MY_WAY:
                direction = AlertDirectionType.MY_WAY;
                break;
            case OPPOSITE_WAY:
                direction = AlertDirectionType.OPPOSITE_WAY;
                break;
            case BOTH:
                direction = AlertDirectionType.BOTH;
                break;
            // Every path through the switch either assigns the final field or throws, which keeps
            // the field definitely assigned.
            default:
                // Not possible
                throw new IllegalStateException(String.format("Unknown DirectionType %s from alerting-profile library", displayDirection.name()));
        }
        // populate validationType
        DeclarationDisplayType.Validation displayValidation = display.getValidationType();
        switch (displayValidation) {
            case NONE:
                validationType = AlertValidationType.NONE;
                break;
            case SIMPLE:
                validationType = AlertValidationType.SIMPLE;
                break;
            case CRITICAL:
                validationType = AlertValidationType.CRITICAL;
                break;
            default:
                // Not possible
                throw new IllegalStateException(String.format("Unknown ValidationType %s from alerting-profile library", displayValidation.name()));
        }
    }

    public float getWeight() {
        return display.getWeight();
    }

    public String getShortLabel() {
        return display.getShortLabel();
    }

    @Override
    public AlertType getAlertType() {
        return alertType;
    }
    @Override
    public AlertDirectionType getDirection() {
        return direction;
    }
    @Override
    public String getIconUrl() {
        return display.getIconUrl();
    }
    @Override
    public String getLabel() {
        return display.getLabel();
    }
    @Override
    public String getValidationLabel() {
        return display.getValidationLabel();
    }
    @Override
    public AlertValidationType getValidationType() {
        return validationType;
    }

    @Override
    public boolean isDeclarable() {
        return display.isDeclarable();
    }

    @Override
    public String toString() {
        // Renders a nested, tab-indented block: first the alert type's poi type, then the display
        // fields one per line, such as "direction:BOTH" or "weight:1.5". It goes through the
        // getters, so direction and validation appear as the translated values.
        return ToStringHelper.newBuilder("UserEventTypeWrapper")
                .append("\n(")

                .append("\n\tpoiType:")
                .append(getAlertType().getPoiType())
                .append("\n\tDeclarationDisplay")
                .append("\n\t(")
                .append("\n\t\tdirection:")
                .append(getDirection().name())
                .append("\n\t\turl:")
                .append(getIconUrl())
                .append("\n\t\tlabel:")
                .append(getLabel())
                .append("\n\t\tshortLabel:")
                .append(getShortLabel())
                .append("\n\t\tvalidationLabel:")
                .append(getValidationLabel())
                .append("\n\t\tvalidationType:")
                .append(getValidationType().name())
                .append("\n\t\tweight:")
                .append(getWeight())
                .append("\n\t)")
                .append("\n)").toString();
    }

}
