/*
 * Maps stored integers to night mode settings; fromValue treats any unmatched value, such as 5 or
 * -1, as AUTO.
 */
package com.fenlerix.android.settings

enum class NightMode(val value: Int) {
    ENABLED(0),
    DISABLED(1),
    AUTO(2);

    companion object {
        fun fromValue(value: Int): NightMode {
            return when (value) {
                ENABLED.value -> ENABLED
                DISABLED.value -> DISABLED
                else -> AUTO
            }
        }
    }
}
