/*
 * Declares a single method that turns a color written as text into an Int.
 */
package com.fenlerix.coyote.services.alertingprofile

interface ColorResolver {
    fun resolveColor(colorAsString: String): Int
}
