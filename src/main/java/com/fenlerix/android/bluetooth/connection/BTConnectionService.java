package com.fenlerix.android.bluetooth.connection;

/**
 * Bluetooth connection service (CoyoteBTConnectionService): follows the A2DP and HSP profiles, the
 * activation state and the preferred profile. Its members were not kept: the app calls none.
 */
interface BTConnectionService {
}
