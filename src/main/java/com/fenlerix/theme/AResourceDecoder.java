/*
 * Loads the named native library once, at class initialisation.
 */
package com.fenlerix.theme;

public class AResourceDecoder {
    static {
        System.loadLibrary("valriLin");
    }
}
