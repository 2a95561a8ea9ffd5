/*
 * Declares a type with no members, so it can serve only as a marker or handle.
 */
package com.fenlerix.coyote.maps.services.maptheme;

public interface MapThemeGetter {
}
