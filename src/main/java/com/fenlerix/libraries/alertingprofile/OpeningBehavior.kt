/*
 * Enumerates the two opening modes: automatic, or staying as a reduced tile.
 */
package com.fenlerix.libraries.alertingprofile

enum class OpeningBehavior {

    AUTO,
    STAY_REDUCED_TILE
}
