/*
 * Minimal contract for a request that can be started and cancelled.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio.requests;

public interface BasicRequest {

    void execute();
    void cancel();

}
