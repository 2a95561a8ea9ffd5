/*
 * Empty public class with no fields, methods or constructors declared.
 */
package com.fenlerix.coyote.positioning.locationProvider.trajBin;

public class Country{
}
