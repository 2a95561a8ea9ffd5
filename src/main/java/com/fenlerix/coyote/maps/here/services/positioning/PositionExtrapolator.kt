/*
 * Declares an empty interface, so implementing it requires no members.
 */
package com.fenlerix.coyote.maps.here.services.positioning

interface PositionExtrapolator {
}
