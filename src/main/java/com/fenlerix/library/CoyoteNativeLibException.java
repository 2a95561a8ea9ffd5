package com.fenlerix.library;

/**
 * Thrown by the engine library when a call into it fails; the message tells why.
 */
public class CoyoteNativeLibException extends Exception {

    public CoyoteNativeLibException(String message) {
        super(message);
    }
}
