package com.fenlerix.android.mobile.services.onboarding.galrerio.old;

/**
 * Eligibility check for the old flow, with the same shape as GalreRioEligibility.
 */
public interface OldGalreRioEligibility {
    boolean isEligible();
}
