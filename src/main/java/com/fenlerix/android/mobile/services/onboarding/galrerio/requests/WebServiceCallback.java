/*
 * Reports a typed result on success, or a ServerResponse on failure.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio.requests;

import com.fenlerix.android.mobile.models.onboarding.ServerResponse;

public interface WebServiceCallback<T> {

    void onSuccess(T t);

    void onFailure(ServerResponse response);

}
