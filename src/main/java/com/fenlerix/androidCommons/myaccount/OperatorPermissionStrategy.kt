/*
 * Contract to check whether an action is permitted and to request permission.
 */
package com.fenlerix.androidCommons.myaccount

interface OperatorPermissionStrategy {
    fun isPermitted(): Boolean

    fun requestPermission()
}
