/*
 * Read-only view of one alert: its id, whether it can be declared, its direction, icon URL, long
 * and short labels, weight, and validation label and type.
 */
package app.drasatro;

import com.fenlerix.coyote.services.declaration.AlertDirectionType;
import com.fenlerix.coyote.services.declaration.AlertValidationType;

public interface DeclarableAlert {
    int getId();

    boolean isDeclarable();

    AlertDirectionType getDirection();

    String getIconUrl();

    String getLabel();

    String getShortLabel();

    float getWeight();

    String getValidationLabel();

    AlertValidationType getValidationType();
}
