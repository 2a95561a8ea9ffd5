/*
 * Wraps another RefreshRequest with user-driven recovery: the wrapped request runs, and its result
 * is checked before it reaches the caller. A KO result shows a retry and cancel popup. Retry
 * reruns the same request and goes through the same check; cancel shows an acknowledgement popup
 * whose action reports ABORT. An ABORT result shows the acknowledgement popup before passing ABORT
 * on, and any other result goes straight through.
 */
package com.fenlerix.coyote.services.refresh;

import com.fenlerix.utils.VoidAction;

public class UserRetryRefreshRequest implements RefreshRequest {

    /**
     * The same wrapped instance is reused for every retry, so it receives repeated refresh calls.
     */
    private final RefreshRequest request;
    private final RefreshPopupDisplayer popupDisplayer;

    public UserRetryRefreshRequest(RefreshRequest request, RefreshPopupDisplayer popupDisplayer) {
        this.request = request;
        this.popupDisplayer = popupDisplayer;
    }

    @Override
    public void refresh(final RefreshRequestListener responseHandler) {
        // execute request
        request.refresh(new RefreshRequestListener() {
            @Override
            public void onResult(final RefreshWSResult refreshWSResult) {
                handleResult(refreshWSResult, responseHandler);
            }
        });
    }

    /**
     * Retries have no limit: every further KO reopens the popup. The caller gets onResult only
     * after a non-KO result arrives or the user cancels and confirms.
     */
    private void handleResult(final RefreshWSResult refreshWSResult, final RefreshRequestListener responseHandler) {
        // Check result
        if (refreshWSResult == RefreshWSResult.REFRESH_WS_KO) {
            // an error occurs, propose a retry
            // display the alert box to let the user decide
            popupDisplayer.showPopup(new VoidAction() {
                @Override
                public void execute() {
                    // execute the refresh request again and check its result the same way
                    request.refresh(new RefreshRequestListener() {
                        @Override
                        public void onResult(final RefreshWSResult retryResult) {
                            handleResult(retryResult, responseHandler);
                        }
                    });
                }
            }, new VoidAction() {
                @Override
                public void execute() {
                    // user Cancel : display popup
                    popupDisplayer.showSingleActionPopup(new VoidAction() {
                        @Override
                        public void execute() {
                            // Cancelling a retry reports ABORT, not KO, so the caller sees a user
                            // cancel the same as an ABORT from the request.
                            responseHandler.onResult(RefreshWSResult.REFRESH_WS_ABORT);
                        }
                    });
                }
            });
        } else if (refreshWSResult == RefreshWSResult.REFRESH_WS_ABORT) {
            // an error occurs, no proposal of retry
            // display alert box
            popupDisplayer.showSingleActionPopup(new VoidAction() {
                @Override
                public void execute() {
                    responseHandler.onResult(RefreshWSResult.REFRESH_WS_ABORT);
                }
            });
        } else {
            // end refresh
            responseHandler.onResult(refreshWSResult);
        }
    }

}
