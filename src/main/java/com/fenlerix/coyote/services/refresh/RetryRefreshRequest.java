package com.fenlerix.coyote.services.refresh;

public final class RetryRefreshRequest implements RefreshRequest {
    private RefreshRequest request;
    private int retriesLeft;

    public RetryRefreshRequest(RefreshRequest request) {
        this.request = request;
        this.retriesLeft = 3;
    }

    @Override
    public final void refresh(RefreshRequestListener listener) {

        // Decremented before each attempt and never reset, so this instance makes at most three
        // calls in total, across all refresh calls. The third KO is forwarded.
        retriesLeft--;

        this.request.refresh(result -> handleResult(this, listener, result));
    }

    public static void handleResult(RetryRefreshRequest requestHandler, RefreshRequestListener listener, RefreshWSResult result) {
        if (result == RefreshWSResult.REFRESH_WS_KO) {
            // Case KO : retry while retries are left
            if (requestHandler.retriesLeft > 0) {
                // Retry
                requestHandler.refresh(listener);
            }
            else {
                // Too many retries, forward callback to next chain
                listener.onResult(result);
            }
        }
        else {
            // Case OK or ABORT : no retry, forward to next chain
            listener.onResult(result);
        }
    }
}
