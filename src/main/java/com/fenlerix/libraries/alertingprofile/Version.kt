/*
 * Holds the library API version as a compile-time string constant.
 */
package com.fenlerix.libraries.alertingprofile

object Version {
    const val API = "1.1.4"
}
