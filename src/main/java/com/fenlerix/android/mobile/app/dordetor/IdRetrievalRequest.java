/*
 * Contract for an id retrieval that reports a boolean outcome to a handler.
 */
package com.fenlerix.android.mobile.app.dordetor;

public interface IdRetrievalRequest {

    public interface RequestResultHandler {
        void onResult(boolean isSuccessful);
    }

    void retrieve(RequestResultHandler resultHandler);
}
