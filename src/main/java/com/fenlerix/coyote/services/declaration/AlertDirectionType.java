/*
 * Which direction an alert concerns: own way, opposite way, or both.
 */
package com.fenlerix.coyote.services.declaration;

public enum AlertDirectionType {
    MY_WAY,
    OPPOSITE_WAY,
    BOTH
}
