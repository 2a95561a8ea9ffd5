/*
 * Connects the DrasaTroFacade calls to LibAlertingDeclarationService. Each method logs a marker
 * and then forwards its arguments unchanged to the matching start, cancel or commit call. Starting
 * a declaration logs at info level, while cancel and commit log at debug level.
 */
package com.fenlerix.android.icoyote.services.declaration;

import com.fenlerix.android.service.alerting.declaration.LibAlertingDeclarationService;
import com.fenlerix.coyote.services.declaration.DrasaTroService;
import com.fenlerix.coyote.services.declaration.UserEventAlertModel;
import com.fenlerix.libraries.geocontent.model.LocationModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ValriLinDrasaTroFacade implements DrasaTroFacade {

    /**
     * The logger is named by a fixed string rather than by the class.
     */
    private final Logger logger = LoggerFactory.getLogger("ValriLinDrasaTroFacade");
    private final LibAlertingDeclarationService alertingService;

    public ValriLinDrasaTroFacade(LibAlertingDeclarationService alertingService) {
        this.alertingService = alertingService;
    }

    @Override
    public void declareAlert(DrasaTroService.DrasaTroType drasaTroType, LocationModel currentPosition, LocationModel targetPosition)
    {
        logger.info("alertDeclareBegin");
        // The positions are passed on in the order this method receives them; no conversion or
        // checking happens here.
        alertingService.startDeclaration(drasaTroType, currentPosition, targetPosition);
    }

    @Override
    public void cancelDeclaration() {
        logger.debug("alertDeclareCancel");
        alertingService.cancelDeclaration();
    }

    @Override
    public void commitDeclaration(UserEventAlertModel userEventAlertModel, boolean isOppositeWay, boolean confirmed)
    {
        logger.debug("alertDeclareCommit");
        // The model and both flags are forwarded unchanged; any exception from the library reaches
        // the caller.
        alertingService.commitDeclaration(userEventAlertModel, isOppositeWay, confirmed);
    }
}
