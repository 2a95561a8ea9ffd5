package com.fenlerix.android.mobile.location;

/**
 * Connection failed resolver for Google API clients.
 */
public interface GoogleApiConnectionFailedResolver {
    /**
     * Resolve a connection failure given the google api error code
     * @param errorCode google api connection failure error code
     */
    void resolveConnectionFailure(int errorCode);
}
