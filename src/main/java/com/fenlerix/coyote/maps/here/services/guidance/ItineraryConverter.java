/*
 * Declares ItineraryConverter, a public class with no members.
 */
package com.fenlerix.coyote.maps.here.services.guidance;

public class ItineraryConverter {
}
