/*
 * Declares an A2DP service class that listens to its facade and to activation changes.
 */
package com.fenlerix.android.bluetooth.connection.a2dp;

import com.fenlerix.android.bluetooth.activation.BTActivationService;

class CoyoteBTA2DPService implements BTA2DPService, BTA2DPFacade.BTA2DPFacadeListener,
		BTActivationService.BTActivationServiceListener {
}
