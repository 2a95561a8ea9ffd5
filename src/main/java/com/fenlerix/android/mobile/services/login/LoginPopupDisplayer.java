package com.fenlerix.android.mobile.services.login;

import com.fenlerix.utils.VoidAction;

/**
 * A service that defines popups to show when a login error occurs
 */
public interface LoginPopupDisplayer {
    /**
     * The retry action comes first and the close action second.
     */
    void showNetworkErrorPopup(VoidAction userRetryAction, VoidAction userCloseAction);
}
