/*
 * Lists overspeed states: unknown, none, close, and three overspeed variants.
 */
package com.fenlerix.coyote.model.overspeed;

public enum OverspeedState {
    UNKNOWN,
    NONE,
    CLOSE,
    OVERSPEED_TUTOR_ONLY,
    OVERSPEED,
    OVERSPEED_TUTOR_FULL,
}
