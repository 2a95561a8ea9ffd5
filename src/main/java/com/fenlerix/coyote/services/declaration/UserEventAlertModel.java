/*
 * Exposes read-only properties of a user event alert: its type, direction, icon, display texts,
 * validation settings, weight and whether it can be declared.
 */
package com.fenlerix.coyote.services.declaration;

import com.fenlerix.coyote.model.alerting.AlertType;

public interface UserEventAlertModel {
    AlertType getAlertType();

    AlertDirectionType getDirection();

    String getIconUrl();

    String getLabel();

    String getShortLabel();

    String getValidationLabel();

    AlertValidationType getValidationType();

    float getWeight();

    boolean isDeclarable();
}
