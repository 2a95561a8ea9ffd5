package com.fenlerix.coyote.services.refresh;

/**
 * Service to refresh
 */

public interface RefreshRequest {

    /**
     * Trigger a refresh
     * @param listener called when a refresh is finished
     */
    void refresh(RefreshRequestListener listener);

    /**
     * REFRESH_WS_KO is the only result that RetryRefreshRequest retries and that
     * FallbackRefreshRequest falls back on.
     */
    enum RefreshWSResult {
        REFRESH_WS_OK,
        REFRESH_WS_KO,
        REFRESH_WS_ABORT
    }

    interface RefreshRequestListener {
        void onResult(RefreshWSResult result);
    }
}
