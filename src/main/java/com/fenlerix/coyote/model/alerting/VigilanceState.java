/*
 * Four vigilance levels, declared from NONE up to HIGH.
 */
package com.fenlerix.coyote.model.alerting;

public enum VigilanceState {
    NONE,
    LOW,
    MIDDLE,
    HIGH,
}
