/*
 * Returns GalreRioOperations with its three type arguments left as wildcards.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio;

public interface GalreRioOperationsProvider {
    GalreRioOperations<?, ?, ?> getOperations();
}
