package com.fenlerix.android.mobile.viewmodels.galrerio;

import com.fenlerix.utils.VoidAction;

/**
 * Creates loading requests. A created request shows nothing until start is called.
 */
public interface DataUserLoadingController {

    /**
     * Creates a new request.
     * Request needs to be started via start method.
     */
    DataUserLoadingRequest createRequest(VoidAction startAction, VoidAction completionAction);
}
