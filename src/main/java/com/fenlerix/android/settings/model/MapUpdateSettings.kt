/*
 * Holds one Long-valued Setting, lastMapUpdateErrorMessageTimestamp, as an immutable value.
 */
package com.fenlerix.android.settings.model

data class MapUpdateSettings(
    val lastMapUpdateErrorMessageTimestamp: Setting<Long>
)
