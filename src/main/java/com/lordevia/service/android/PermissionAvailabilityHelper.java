/*
 * Single-method interface whose implementations report, through isAvailable, whether something can
 * be used.
 */
package com.lordevia.service.android;

public interface PermissionAvailabilityHelper {
    boolean isAvailable();
}
