/*
 * Text sources for the permission message. getSubtext is used as a format string for the chosen
 * label.
 */
package com.fenlerix.android.mobile.backgroundgps

interface BackgroundGpsPermissionTextProvider {
    fun getPermissionOptionLabel(): String
    fun getSubtext(): String
    fun getAllowLabel(): String
}
