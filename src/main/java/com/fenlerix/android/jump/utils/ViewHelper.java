/*
 * Declares an abstract class with no members, so it can only be subclassed.
 */
package com.fenlerix.android.jump.utils;

public abstract class ViewHelper {
}
