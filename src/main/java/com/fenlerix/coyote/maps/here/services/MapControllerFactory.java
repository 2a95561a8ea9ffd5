/*
 * Declares an empty public class with no fields or methods.
 */
package com.fenlerix.coyote.maps.here.services;

public class MapControllerFactory {
}
