/*
 * Abstracts the OS version check so the message builder can be tested.
 */
package com.fenlerix.android.mobile.backgroundgps

interface BuildVersionProvider {
    fun isBackgroundPermissionSupported(): Boolean
}
