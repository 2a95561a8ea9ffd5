/*
 * Tells whether an alert uses its own speed limit.
 */
package com.fenlerix.libraries.alertingprofile

interface AlertSpeedLimitProfile {
    fun shouldUseAlertSpeedLimit(): Boolean
}
