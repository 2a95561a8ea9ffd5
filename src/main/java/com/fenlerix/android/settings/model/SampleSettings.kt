/*
 * Holds three optional string settings, compares instances setting by setting and renders them as
 * text.
 */
package com.fenlerix.android.settings.model

class SampleSettings {

    val screenColor: Setting<String>? = null

    val screenTitle: Setting<String>? = null

    val displayTitle: Setting<String>? = null

    /**
     * Equal when all three settings match by their own equals; two instances with every setting
     * null are equal.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is SampleSettings) return false
        val that = obj as SampleSettings
        if (screenColor != that.screenColor) return false
        if (screenTitle != that.screenTitle) return false
        return if (displayTitle != that.displayTitle) false else true
    }

    override fun hashCode(): Int {
        throw null!!
    }

    /**
     * Null settings print as null.
     */
    override fun toString(): String {
        return "SampleSettings(screenColor=" + screenColor + ", screenTitle=" + screenTitle + ", displayTitle=" + displayTitle + ")"
    }
}
