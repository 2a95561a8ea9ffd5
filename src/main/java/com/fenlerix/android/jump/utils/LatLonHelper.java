/*
 * Declares a public class that has no fields or methods.
 */
package com.fenlerix.android.jump.utils;

public class LatLonHelper {

}
