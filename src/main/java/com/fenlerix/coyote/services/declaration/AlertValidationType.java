/*
 * Three validation levels for an alert: none, simple or critical.
 */
package com.fenlerix.coyote.services.declaration;

public enum AlertValidationType {
    NONE,
    SIMPLE,
    CRITICAL
}
