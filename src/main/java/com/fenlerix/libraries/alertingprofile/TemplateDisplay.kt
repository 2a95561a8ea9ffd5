/*
 * Lists the display template variants an alert can be shown with.
 */
package com.fenlerix.libraries.alertingprofile

enum class TemplateDisplay {
    NO_EXTRA,
    WITH_EXTRA,
    AVG_SPEED,
    NO_EXTRA_BAR
}
