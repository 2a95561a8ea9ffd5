/*
 * Groups four Boolean speed-limit toggles and one String Setting, ostSpeedlimit, in an immutable
 * holder.
 */
package com.fenlerix.android.settings.model

data class SpeedLimitSettings(
    val ostSpeedlimit: Setting<String>,
    val speedLimitationOverspeedBeep: Setting<Boolean>,
    val speedLimitationFlashScreen: Setting<Boolean>,
    val speedLimitationChangeBeep: Setting<Boolean>,
    val isFirstDeclarationSL: Setting<Boolean>
)
