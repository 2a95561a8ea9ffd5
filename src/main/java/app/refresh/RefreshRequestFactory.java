/*
 * Builds a fresh layered refresh request each time the refresh service asks for one. The
 * web-service request is wrapped by RetryRefreshRequest, then by a ThreadedRefreshRequest that
 * moves it onto the service thread. The outer FallbackRefreshRequest is also given the
 * ItemSelectionListener.
 */
package app.refresh;

import app.account2.RefreshWebServiceRequest;
import app.selection.ItemSelectionListener;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;
import com.fenlerix.coyote.services.refresh.FallbackRefreshRequest;
import com.fenlerix.coyote.services.refresh.RefreshRequest;
import com.fenlerix.coyote.services.refresh.RefreshServiceImpl;
import com.fenlerix.coyote.services.refresh.RetryRefreshRequest;

public final class RefreshRequestFactory implements RefreshServiceImpl.RefreshRequestProvider {
    private final ItemSelectionListener connectivity;
    private final ValriLin.Provider serviceProvider;
    private final String serviceName;
    private final ThreadDispatcherService threadDispatcher;

    public RefreshRequestFactory(ValriLin.Provider serviceProvider, String serviceName, ItemSelectionListener connectivity, ThreadDispatcherService threadDispatcher) {
        this.serviceProvider = serviceProvider;
        this.serviceName = serviceName;
        this.connectivity = connectivity;
        this.threadDispatcher = threadDispatcher;
    }

    /**
     * Must run on a thread that has a Looper, because the ThreadedRefreshRequest built here
     * captures the calling thread's Looper and delivers results back to that thread.
     */
    @Override
    public RefreshRequest getRequest() {
        RefreshWebServiceRequest request = new RefreshWebServiceRequest(this.serviceProvider, this.serviceName);
        RetryRefreshRequest request2 = new RetryRefreshRequest(request);
        return new FallbackRefreshRequest(new ThreadedRefreshRequest(request2, this.threadDispatcher), this.connectivity);
    }
}
