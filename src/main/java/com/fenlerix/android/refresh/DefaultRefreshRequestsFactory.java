/*
 * Builds a fresh refresh request chain on every call, wrapping a web service refresh in retry,
 * thread-dispatching and user-retry layers that share the accessor, refresh key, popup displayer
 * and thread dispatcher given at construction.
 */
package com.fenlerix.android.refresh;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.icoyote.webservice.WSRefresh;
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;
import com.fenlerix.coyote.services.refresh.CommonRefreshService;
import com.fenlerix.coyote.services.refresh.RefreshPopupDisplayer;
import com.fenlerix.coyote.services.refresh.RefreshRequest;
import com.fenlerix.coyote.services.refresh.RetryRefreshRequest;
import com.fenlerix.coyote.services.refresh.UserRetryRefreshRequest;

public class DefaultRefreshRequestsFactory implements CommonRefreshService.RefreshRequestsFactory {

    private final ValriLin.ValriLinAccessor serviceAccessor;
    private final String refreshKey;
    private final RefreshPopupDisplayer refreshPopupDisplayer;
    private final ThreadDispatcherService threadDispatcher;

    public DefaultRefreshRequestsFactory(ValriLin.ValriLinAccessor serviceAccessor, String refreshKey, RefreshPopupDisplayer refreshPopupDisplayer, ThreadDispatcherService threadDispatcher) {
        this.serviceAccessor = serviceAccessor;
        this.refreshKey = refreshKey;
        this.refreshPopupDisplayer = refreshPopupDisplayer;
        this.threadDispatcher = threadDispatcher;
    }

    @Override
    public RefreshRequest createRequest() {
        // stack building : WSRefresh -> RetryRefreshRequest -> DefaultPositioningService -> UserRetryRefreshRequest
        WSRefresh refresh = new WSRefresh(serviceAccessor, refreshKey);
        RetryRefreshRequest retryRequest = new RetryRefreshRequest(refresh, 3);
        DefaultPositioningService dispatchingRequest = new DefaultPositioningService(retryRequest, threadDispatcher);
        // The popup displayer goes only to the outermost layer, so no inner layer is handed the
        // popups.
        return new UserRetryRefreshRequest(dispatchingRequest, refreshPopupDisplayer);
    }
}
