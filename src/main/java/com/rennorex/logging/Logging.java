/*
 * Declares an empty class with no fields or methods.
 */
package com.rennorex.logging;

public class Logging {
}
