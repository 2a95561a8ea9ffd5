package com.fenlerix.android.bluetooth.discovery;

/**
 * Bluetooth device discovery service (CoyoteBTDiscoveryService). Its members were not kept: the
 * app calls none of them.
 */
interface BTDiscoveryService {
}
