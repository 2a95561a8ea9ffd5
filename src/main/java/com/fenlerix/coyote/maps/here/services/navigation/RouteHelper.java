/*
 * Declares an empty package-private class with no members.
 */
package com.fenlerix.coyote.maps.here.services.navigation;

class RouteHelper {
}
