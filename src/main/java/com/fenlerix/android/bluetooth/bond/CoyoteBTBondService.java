package com.fenlerix.android.bluetooth.bond;

import com.fenlerix.android.bluetooth.activation.BTActivationService;
import com.fenlerix.tracklytics.events.TrackEvent;
import com.fenlerix.tracklytics.events.TrackingAttribute;

/**
 * Implementation of the bluetooth pairing service
 */
class CoyoteBTBondService implements BTBondService, BTBondFacade.BTBondFacadeListener, BTActivationService.BTActivationServiceListener {

    /**
     * Pairing tracking call
     * @param activatedLabel the tracking label for the activation attribute
     */
    @TrackEvent("BT_pairing")
    private void trackPairing(@TrackingAttribute("activated") String activatedLabel) {
        throw null;
    }

}
