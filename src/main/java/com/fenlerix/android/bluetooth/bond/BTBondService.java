package com.fenlerix.android.bluetooth.bond;

/**
 * Bluetooth pairing service (CoyoteBTBondService). Its pairing members were not kept: the app
 * calls none of them.
 */
interface BTBondService {
}
