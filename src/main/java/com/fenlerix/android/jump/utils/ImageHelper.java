/*
 * Declares an empty utility class with no fields or methods.
 */
package com.fenlerix.android.jump.utils;

public class ImageHelper {
}
