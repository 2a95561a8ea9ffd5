/*
 * Turns a RefreshRequest's web-service result into a RefreshResult. Each refresh gets a request
 * from the provider and runs it, then maps OK to SUCCESS, and KO or ABORT to BLOCK. The listener
 * given to refresh is cast to RefreshState before it is called, so it must be a RefreshState.
 */
package com.fenlerix.coyote.services.refresh;

import com.fenlerix.coyote.services.stateMachine.states.RefreshState;

public final class RefreshServiceImpl implements RefreshService {
    private RefreshRequestProvider provider;

    // Intercepts the callback after the WS call
    // If refresh KO or aborted : Block the state
    public static void step2RefreshDbUpdateResult(RefreshServiceImpl service, RefreshServiceListener listener, RefreshRequest.RefreshWSResult statusOperatorResult) {
        switch (statusOperatorResult) {
            case REFRESH_WS_OK:
                // Refresh succeeded, redirect to next state
                ((RefreshState) listener).onRefreshResult(RefreshResult.SUCCESS);
                break;
            case REFRESH_WS_KO:
            case REFRESH_WS_ABORT:
                ((RefreshState) listener).onRefreshResult(RefreshResult.BLOCK);
                break;
            // Reachable only by a RefreshWSResult value other than the three handled above.
            default:
                throw new IllegalArgumentException("Unknown statusOperatorResult : "+statusOperatorResult);
        }
    }

    public RefreshServiceImpl(RefreshRequestProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void refresh(RefreshServiceListener listener) {
        // A new request is fetched from the provider on every call, so no state is shared between
        // refreshes here.
        RefreshRequest refresh = provider.getRequest();
        refresh.refresh(statusDownIdsResult -> step2RefreshDbUpdateResult(this, listener, statusDownIdsResult));
    }

    public interface RefreshRequestProvider {
        RefreshRequest getRequest();
    }
}
