/*
 * Groups four demo-mode Setting handles; only this module can construct instances.
 */
package com.fenlerix.android.settings.model

data class DemoSettings internal constructor(
    val demoMode: Setting<Boolean>,
    val demoModeSound: Setting<Boolean>,
    val demoModeCountry: Setting<String>,
    val demoModeChoice: Setting<String>
)
