package com.fenlerix.coyote.services.refresh;

/**
 * Service to refresh
 */

public interface RefreshService {

    /**
     * Trigger a refresh
     * @param listener called when a refresh is finished
     */
    void refresh(RefreshServiceListener listener);

    enum RefreshResult {
        /**
         * Refresh operation succeeded.
         */
        SUCCESS,

        /**
         * Refresh failed or was aborted.
         */
        BLOCK,

        /**
         * RefreshServiceImpl only emits SUCCESS and BLOCK; it never produces these two.
         */
        GET_COYOTE_ID,

        CHECK_PARTNER
    }

    interface RefreshServiceListener {
        void onRefreshResult(RefreshResult result);
    }
}
