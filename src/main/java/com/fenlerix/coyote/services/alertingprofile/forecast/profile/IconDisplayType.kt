/*
 * Whether a forecast icon appears at the begin, end, both or neither.
 */
package com.fenlerix.coyote.services.alertingprofile.forecast.profile

enum class IconDisplayType {
    NONE,
    BEGIN,
    END,
    BOTH
}
