package com.fenlerix.coyote.services.refresh;

import com.fenlerix.utils.VoidAction;

/**
 * Wraps a request with popups: on KO the user chooses retry or cancel, with no limit on retries.
 */
public class UserRetryRefreshRequest implements RefreshRequest {

    private final RefreshRequest request;
    private final RefreshPopupDisplayer popupDisplayer;

    public UserRetryRefreshRequest(RefreshRequest request, RefreshPopupDisplayer popupDisplayer) {
        this.request = request;
        this.popupDisplayer = popupDisplayer;
    }

    @Override
    public void execute(final RefreshRequestResponseHandler responseHandler) {
        // execute request
        request.execute(new RefreshRequestResponseHandler() {
            @Override
            public void onResponse(final RefreshWSResult refreshWSResult) {
                handleResult(refreshWSResult, responseHandler);
            }
        });
    }

    private void handleResult(final RefreshWSResult refreshWSResult, final RefreshRequestResponseHandler responseHandler) {
        // Check result
        if (refreshWSResult == RefreshWSResult.REFRESH_WS_KO) {
            // an error occurs, propose a retry
            // display the alert box to let the user decide
            popupDisplayer.showPopup(new VoidAction() {
                @Override
                public void invokeAction() {
                    // execute the refresh request again and check its result the same way
                    request.execute(new RefreshRequestResponseHandler() {
                        @Override
                        public void onResponse(final RefreshWSResult retryResult) {
                            handleResult(retryResult, responseHandler);
                        }
                    });
                }
            }, new VoidAction() {
                @Override
                public void invokeAction() {
                    // user Cancel : display popup
                    popupDisplayer.showSingleActionPopup(new VoidAction() {
                        @Override
                        public void invokeAction() {
                            responseHandler.onResponse(RefreshWSResult.REFRESH_WS_ABORT);
                        }
                    });
                }
            });
        } else if (refreshWSResult == RefreshWSResult.REFRESH_WS_ABORT) {
            // an error occurs, no proposal of retry
            // display alert box
            popupDisplayer.showSingleActionPopup(new VoidAction() {
                @Override
                public void invokeAction() {
                    responseHandler.onResponse(RefreshWSResult.REFRESH_WS_ABORT);
                }
            });
        } else {
            // end refresh
            responseHandler.onResponse(refreshWSResult);
        }
    }

}
