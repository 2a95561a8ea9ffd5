/*
 * Contract for resetting and validating the SIM operator, consumed by
 * MobileOperatorPermissionHandler.
 */
package com.fenlerix.android.mobile.viewmodels.myaccount

interface SimOperatorHandler {
    fun reset()
    fun isSimOperatorValid() : Boolean
}
