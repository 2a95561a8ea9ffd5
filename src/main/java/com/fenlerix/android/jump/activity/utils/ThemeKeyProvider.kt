package com.fenlerix.android.jump.activity.utils

/**
 * Supplies the theme keys of the driving security pop-up images (seat belt, break, safety
 * distance).
 */
interface ThemeKeyProvider {
    fun getBeltImageKey(): String
    fun getBreakImageKey(): String
    fun getDistanceImageKey(): String
}
