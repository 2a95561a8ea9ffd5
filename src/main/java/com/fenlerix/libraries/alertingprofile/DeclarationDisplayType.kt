/*
 * Groups the Direction and Validation enums used by DeclarationDisplay.
 */
package com.fenlerix.libraries.alertingprofile

class DeclarationDisplayType {
    enum class Direction {
        MY_WAY,
        OPPOSITE_WAY,
        BOTH
    }

    enum class Validation {
        NONE,
        SIMPLE,
        CRITICAL
    }
}
