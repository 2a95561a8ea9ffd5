/*
 * Fetch failure causes, decoded by position.
 */
package com.fenlerix.libraries.geocontent.model;

public enum FetchContentError {
    NONE,
    CANT_REACH_SERVER,
    BAD_RESPONSE,
    TOKEN_EXPIRED,
    UNKNOWN,
    UNIMPLEMENTED;

    /**
     * Ordinal lookup: 3 gives TOKEN_EXPIRED; indexes outside 0 to 5 throw
     * ArrayIndexOutOfBoundsException.
     */
    public static FetchContentError forIndex(int value) {
        return FetchContentError.values()[value];
    }

}
