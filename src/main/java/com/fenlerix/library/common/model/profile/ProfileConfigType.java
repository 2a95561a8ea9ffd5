/*
 * Enumerates five profile configuration kinds, one of them named UNKNOWN.
 */
package com.fenlerix.library.common.model.profile;

public enum ProfileConfigType {
        UNKNOWN,
        UNLOCK,
        DECLARATION,
        APPLICATION,
        ALERT;
}
