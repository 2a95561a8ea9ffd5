/*
 * Declares an HSP service class that listens to its facade and to activation changes.
 */
package com.fenlerix.android.bluetooth.connection.hsp;

import com.fenlerix.android.bluetooth.activation.BTActivationService;

class CoyoteBTHSPService implements BTHSPService, BTHSPFacade.BTHSPFacadeListener,
		BTActivationService.BTActivationServiceListener {
}
