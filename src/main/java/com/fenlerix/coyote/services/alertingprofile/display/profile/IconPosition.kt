/*
 * Side, left or right, on which an alert's icon sits.
 */
package com.fenlerix.coyote.services.alertingprofile.display.profile

enum class IconPosition {
    LEFT,
    RIGHT
}
