/*
 * Delivers an external navigation request to a single listener, holding it until one is
 * registered. Whichever of addListener and dispatchRequest happens second triggers delivery, after
 * which the request is cleared so it is delivered once. A new listener replaces the old one, and a
 * new request replaces any still pending.
 */
package com.fenlerix.android.mobile.services.external;

import com.fenlerix.android.service.externalnavigation.ExternalNavigationRequest;
import com.fenlerix.android.service.externalnavigation.ExternalNavigationService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default implementation of {@link ExternalNavigationService}.
 */
public class MobileExternalNavigationService implements ExternalNavigationService {

    private ExternalNavigationListener listener;
    private ExternalNavigationRequest pendingRequest;
    private Logger logger = LoggerFactory.getLogger(MobileExternalNavigationService.class);

    private void dispatchPendingRequest(){
        if (listener != null && pendingRequest != null){
            logger.info("mExternalNavigationRequest != null");
            listener.onNavigationRequested(pendingRequest);
            pendingRequest = null;
        }
    }


    @Override
    public void addListener(ExternalNavigationListener listener) {
        this.listener = listener;
        dispatchPendingRequest();
    }

    @Override
    public void dispatchRequest(ExternalNavigationRequest request) {
        pendingRequest = request;
        dispatchPendingRequest();
    }
}
