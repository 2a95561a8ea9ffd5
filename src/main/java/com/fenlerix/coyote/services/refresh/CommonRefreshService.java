/*
 * Runs a refresh by asking the factory for a RefreshRequest on each call, then translating the
 * request's web-service result into a RefreshResult for the caller's listener. OK maps to SUCCESS,
 * while ABORT and KO both map to BLOCK.
 */
package com.fenlerix.coyote.services.refresh;

public class CommonRefreshService implements RefreshService {

    /**
     * Called once per refresh call to obtain the request to run.
     */
    public interface RefreshRequestsFactory {
        RefreshRequest createRequest();
    }

    private RefreshRequestsFactory refreshRequestsFactory;

    public CommonRefreshService(RefreshRequestsFactory refreshRequestsFactory) {
        this.refreshRequestsFactory = refreshRequestsFactory;
    }

    @Override
    public void refresh(final RefreshServiceListener listener) {
        RefreshRequest request = refreshRequestsFactory.createRequest();
        request.refresh(new RefreshRequest.RefreshRequestListener() {
            @Override
            public void onResult(final RefreshRequest.RefreshWSResult refreshWSResult) {
                // The listener is notified only from this callback, so if the request never calls
                // onResult, the caller never hears back.
                handleRefreshResult(listener, refreshWSResult);
            }
        });
    }

    private void handleRefreshResult(final RefreshServiceListener listener, final RefreshRequest.RefreshWSResult statusOperatorResult) {
        switch (statusOperatorResult) {
            case REFRESH_WS_OK:
                listener.onRefreshResult(RefreshResult.SUCCESS);
                break;
            case REFRESH_WS_ABORT:
            case REFRESH_WS_KO:
                listener.onRefreshResult(RefreshResult.BLOCK);
                break;
            // Any other constant throws IllegalArgumentException from within onResult, and a null
            // result makes the enum switch throw NullPointerException.
            default:
                throw new IllegalArgumentException("Unknown statusOperatorResult : " + statusOperatorResult);
        }
    }
}
