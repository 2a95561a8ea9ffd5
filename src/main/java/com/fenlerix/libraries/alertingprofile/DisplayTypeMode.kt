/*
 * View in which map display rules are queried.
 */
package com.fenlerix.libraries.alertingprofile

enum class DisplayTypeMode {
    MAP,
    GUIDANCE,
    DETAIL,
    RADAR
}
