/*
 * Reports, through one boolean check, whether a permission is currently held.
 */
package com.fenlerix.coyote.utils

interface ContactPermissionChecker {
    fun hasPermission(): Boolean
}
