package com.fenlerix.libraries.alertingprofile

/**
 * Used by ElveRiaDisplayProfile.iconPosition.
 */
enum class IconPosition {
    LEFT,
    RIGHT
}
