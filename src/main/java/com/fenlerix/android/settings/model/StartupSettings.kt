package com.fenlerix.android.settings.model

/**
 * What the startup sequence keeps between starts: the number of app launches it has completed.
 */
data class StartupSettings(
    val launchCount: Setting<Int>
)
