/*
 * Supplies the three fixed theme lookup keys for the belt, break and distance security pop-up
 * images, each returned unchanged by its ThemeKeyProvider getter.
 */
package com.fenlerix.android.mobile.app.theme

import com.fenlerix.android.jump.activity.utils.ThemeKeyProvider

class MobileThemeKeyProvider : ThemeKeyProvider {

    private val beltImageKey: String = "SecurityPopUpImageBelt"
    private val breakImageKey: String = "SecurityPopUpImageBreak"
    private val distanceImageKey: String = "SecurityPopUpImageDistance"

    override fun getBeltImageKey(): String {
        return beltImageKey
    }

    override fun getBreakImageKey(): String {
        return breakImageKey
    }

    override fun getDistanceImageKey(): String {
        return distanceImageKey
    }
}
