/*
 * Passes the IxnoRioWatcher readiness callback on to the stored HereItineraryComputingRequest by
 * calling its onInitialized.
 */
package com.fenlerix.coyote.maps.here.services.navigation;

import ixnorio.IxnoRioWatcher;

public final class ItineraryRequestCallback implements IxnoRioWatcher.ReadyCallback {
    public final HereItineraryComputingRequest request;

    public ItineraryRequestCallback(HereItineraryComputingRequest hereItineraryComputingRequest) {
        this.request = hereItineraryComputingRequest;
    }

    @Override
    public final void onReady() {
        this.request.onInitialized();
    }
}
