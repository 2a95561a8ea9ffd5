package declaration;

import alert2.AlertType;
import com.fenlerix.coyote.services.declaration.AlertDirectionType;
import com.fenlerix.coyote.services.declaration.AlertValidationType;

/**
 * One alert kind the user can declare, as the declaration screens show it: its type, labels,
 * icon, weight in the list, direction and how a declaration of it is validated.
 */
public interface AlertDeclaration2 {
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
