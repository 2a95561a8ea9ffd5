/*
 * Lists the three distance units a preference can take.
 */
package com.fenlerix.libraries.common.service

enum class DistanceUnit {
    Kilometers,
    Meters,
    Miles
}
