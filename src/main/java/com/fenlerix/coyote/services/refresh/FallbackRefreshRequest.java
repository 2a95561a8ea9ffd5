/*
 * Wraps another RefreshRequest. When that request reports KO, the decision is handed to an
 * ItemSelectionListener: one callback re-runs the wrapped request, and the other ends with ABORT.
 * ABORT results are also delivered through the selection listener, while OK passes straight to the
 * caller's listener. A retried request's result goes through the same handling, so each further KO
 * asks the selection listener again.
 */
package com.fenlerix.coyote.services.refresh;

import app.selection.ItemSelectionListener;

/**
 * Service to refresh
 */

public final class FallbackRefreshRequest implements RefreshRequest {
    private final RefreshRequest request;
    private final ItemSelectionListener selectionListener;

    /**
     * Handles both first results and retry results. The listener passed in is always the caller's
     * final listener.
     */
    private void handleResult(RefreshWSResult result, RefreshRequestListener listener) {
        if (result == RefreshWSResult.REFRESH_WS_KO) {
            selectionListener.onItemReplaced(() -> refreshDelegate(this, listener), () -> notifyAbort(this,listener));
        } else if (result == RefreshWSResult.REFRESH_WS_ABORT) {
            selectionListener.onItemSelected(() -> listener.onResult(RefreshWSResult.REFRESH_WS_ABORT));
        } else { // IF OK then forward
            listener.onResult(result);
        }
    }

    public FallbackRefreshRequest(RefreshRequest request, ItemSelectionListener selectionListener) {
        this.request = request;
        this.selectionListener = selectionListener;
    }

    @Override
    public final void refresh(RefreshRequestListener listener) {
        this.request.refresh(result -> onResult(this, listener, result));
    }

    public static void refreshDelegate(FallbackRefreshRequest instance, RefreshRequestListener listener) {
        instance.request.refresh(result -> onRetryResult(instance, listener, result));
    }

    public static void onResult(FallbackRefreshRequest instance, RefreshRequestListener listener, RefreshWSResult result) {
        instance.handleResult(result, listener);
    }

    public static void onRetryResult(FallbackRefreshRequest instance, RefreshRequestListener listener, RefreshWSResult result) {
        instance.handleResult(result, listener);
    }

    public static void notifyAbort(FallbackRefreshRequest instance, RefreshRequestListener listener) {
        // Same ABORT delivery as in handleResult, used when the selection listener runs the second
        // callback after a KO.
        instance.selectionListener.onItemSelected(() -> listener.onResult(RefreshWSResult.REFRESH_WS_ABORT));
    }
}
