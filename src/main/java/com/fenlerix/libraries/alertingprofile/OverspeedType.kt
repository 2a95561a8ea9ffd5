/*
 * Overspeed alert modes, with lookup from a stored ordinal back to a constant.
 */
package com.fenlerix.libraries.alertingprofile

enum class OverspeedType {
    NONE,
    DEGRADED,
    NORMAL,
    AUTO;

    companion object {
        fun from(ordinal: Int): OverspeedType {
            return from(ordinal, NONE)
        }

        /**
         * Scans every constant; an out-of-range ordinal such as 4 or -1 returns default, and the
         * one-argument form uses NONE.
         */
        fun from(ordinal: Int, default: OverspeedType): OverspeedType {
            for (overspeedType in values()) {
                if (overspeedType.ordinal == ordinal) {
                    return overspeedType
                }
            }
            return default
        }
    }
}
