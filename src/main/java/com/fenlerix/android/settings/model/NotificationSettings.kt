/*
 * Holds one Boolean Setting, enableMyStatsPush, in an immutable data class.
 */
package com.fenlerix.android.settings.model

data class NotificationSettings(
    val enableMyStatsPush: Setting<Boolean>
)
