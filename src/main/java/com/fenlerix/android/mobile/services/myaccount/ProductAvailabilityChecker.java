package com.fenlerix.android.mobile.services.myaccount;

/**
 * Declares no members, so implementations share no contract through this type.
 */
public interface ProductAvailabilityChecker {
}
