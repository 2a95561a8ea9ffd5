package com.fenlerix.android.settings

/**
 * The default 2 applies only through getValue; plain get or [] returns null for unknown keys.
 */
object EngineSoundTypeMapper {
    // any other sound type maps to 2
    val soundTypes = mapOf(
        "none" to 0,
        "display" to 1,
        "voice" to 3
    ).withDefault { 2 }
}
