/*
 * Declares no fields or methods and has no behaviour of its own.
 */
package com.fenlerix.android.assets.loader;

public class MapThemeLoader {
}
