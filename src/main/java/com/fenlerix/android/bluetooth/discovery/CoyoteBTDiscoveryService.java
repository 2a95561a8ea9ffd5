/*
 * Declares a discovery service class that listens to its discovery facade and to activation
 * changes.
 */
package com.fenlerix.android.bluetooth.discovery;

import com.fenlerix.android.bluetooth.activation.BTActivationService;

class CoyoteBTDiscoveryService implements BTDiscoveryService, BTDiscoveryFacade.BTDiscoveryFacadeListener,
		BTActivationService.BTActivationServiceListener {
}
