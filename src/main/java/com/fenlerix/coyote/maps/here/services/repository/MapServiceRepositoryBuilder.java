/*
 * Declares an empty public builder type with no fields or methods.
 */
package com.fenlerix.coyote.maps.here.services.repository;

public class MapServiceRepositoryBuilder {
}
