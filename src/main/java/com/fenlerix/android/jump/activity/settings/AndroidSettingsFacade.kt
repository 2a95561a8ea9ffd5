/*
 * Declares the single settings query callers use: whether this app may draw overlays.
 */
package com.fenlerix.android.jump.activity.settings

interface AndroidSettingsFacade {
    fun canDrawOverlay(): Boolean
}
