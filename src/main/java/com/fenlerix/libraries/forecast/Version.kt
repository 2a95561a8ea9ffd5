/*
 * Exposes the library API version as a compile-time constant string.
 */
package com.fenlerix.libraries.forecast

object Version {
    const val API: String = "1.2.1"
}
