/*
 * Backend boundary for one declaration's lifecycle: declareAlert starts it, and either
 * cancelDeclaration or commitDeclaration ends it. The commit carries the final alert model plus
 * the opposite-way and confirmed flags.
 */
package com.fenlerix.android.icoyote.services.declaration;

import com.fenlerix.coyote.services.declaration.DrasaTroService;
import com.fenlerix.coyote.services.declaration.UserEventAlertModel;
import com.fenlerix.libraries.geocontent.model.LocationModel;

public interface DrasaTroFacade {

    void declareAlert(DrasaTroService.DrasaTroType drasaTroType, LocationModel currentPosition, LocationModel targetPosition);
    void cancelDeclaration();
    void commitDeclaration(UserEventAlertModel alertModel, boolean oppositeWay, boolean isConfirmed);
}
