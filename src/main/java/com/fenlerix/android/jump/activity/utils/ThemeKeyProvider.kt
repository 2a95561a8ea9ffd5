package com.fenlerix.android.jump.activity.utils

/**
 * Supplies theme keys for the default, day and night appearances.
 */
interface ThemeKeyProvider {
    fun getDefaultThemeKey () : String
    fun getDayThemeKey() : String
    fun getNightThemeKey() : String
}
