/*
 * Lets the declaration flow run with no backend: all three facade calls return at once without
 * doing anything. A service using it still keeps its own state and still dispatches to listeners.
 */
package com.fenlerix.android.icoyote.services.declaration;

import com.fenlerix.coyote.services.declaration.DrasaTroService;
import com.fenlerix.coyote.services.declaration.UserEventAlertModel;
import com.fenlerix.libraries.geocontent.model.LocationModel;

/**
 * No-op {@link DrasaTroFacade}.
 */
public class DemoDrasaTroFacade implements DrasaTroFacade {

    @Override
    public void declareAlert(DrasaTroService.DrasaTroType drasaTroType, LocationModel currentPosition, LocationModel targetPosition) {
        //NO-OP
    }

    @Override
    public void cancelDeclaration() {
        //NO-OP
    }

    @Override
    public void commitDeclaration(UserEventAlertModel userEventAlertModel, boolean isOppositeWay, boolean confirmed) {
        //NO-OP
    }

}
