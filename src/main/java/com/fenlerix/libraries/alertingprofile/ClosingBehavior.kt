/*
 * Whether a panel closes only manually or automatically.
 */
package com.fenlerix.libraries.alertingprofile

enum class ClosingBehavior {
    MANUAL_ONLY,
    AUTO
}
