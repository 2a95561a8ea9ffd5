/*
 * Marker subtype of PositioningService that declares no methods of its own.
 */
package com.fenlerix.coyote.positioning;

public interface OverridablePositioningService extends PositioningService {
}
