/*
 * Display modes an alert map profile can target: map, guidance, detail, radar.
 */
package com.fenlerix.coyote.services.alertingprofile.map.profile

enum class DisplayTypeMode {
    MAP,
    GUIDANCE,
    DETAIL,
    RADAR
}
