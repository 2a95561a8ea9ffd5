/*
 * Pairs listener registration with dispatchRequest; a listener receives each request through
 * onNavigationRequested.
 */
package com.fenlerix.android.service.externalnavigation;

public interface ExternalNavigationService {
    interface ExternalNavigationListener {
        void onNavigationRequested(ExternalNavigationRequest request);
    }

    void addListener(ExternalNavigationListener navigationListener);

    void dispatchRequest(ExternalNavigationRequest request);
}
