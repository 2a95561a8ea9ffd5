/*
 * A single yes-or-no eligibility check with no arguments.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio;

public interface GalreRioEligibility {
    boolean isEligible();
}
