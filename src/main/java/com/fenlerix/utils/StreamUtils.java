/*
 * Declares a public class that has no fields or methods.
 */
package com.fenlerix.utils;

public class StreamUtils {
}
