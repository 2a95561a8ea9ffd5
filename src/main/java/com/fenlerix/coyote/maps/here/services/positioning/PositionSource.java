/*
 * Declares no members; HerePositioningService casts values to HerePositionExtrapolator.
 */
package com.fenlerix.coyote.maps.here.services.positioning;

public interface PositionSource {
}
