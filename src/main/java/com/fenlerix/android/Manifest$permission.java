/*
 * Empty final class with no members; nothing can subclass it.
 */
package com.fenlerix.android;

public final class Manifest$permission {
}
