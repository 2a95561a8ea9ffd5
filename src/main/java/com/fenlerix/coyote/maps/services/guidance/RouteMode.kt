/*
 * Enumerates two route modes, GUIDANCE and DETAIL, carrying no data.
 */
package com.fenlerix.coyote.maps.services.guidance

enum class RouteMode {
    GUIDANCE,
    DETAIL
}
