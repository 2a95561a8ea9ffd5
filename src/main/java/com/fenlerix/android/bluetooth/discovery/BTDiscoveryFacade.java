/*
 * Declares a discovery facade type with a nested, empty listener interface.
 */
package com.fenlerix.android.bluetooth.discovery;

interface BTDiscoveryFacade {

	interface BTDiscoveryFacadeListener {
	}

}
