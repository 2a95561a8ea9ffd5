/*
 * Contract for checking the operator permission, implemented by MobileOperatorPermissionHandler.
 */
package com.fenlerix.android.mobile.viewmodels.myaccount

interface OperatorPermissionHandler {
    fun checkOperatorPermission()
}
