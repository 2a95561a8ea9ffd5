/*
 * Display side of the forgotten-password flow: shows a mapped error together with its numeric
 * code, and takes a confirm action.
 */
package com.fenlerix.android.mobile.viewmodels.forgottenPassword;

import com.fenlerix.utils.VoidAction;

public interface ForgottenPasswordDialogDisplayer {
    void showError(ForgottenPasswordRequest.ForgottenPasswordError forgottenPasswordError, Integer errorCode);
    void onConfirm(VoidAction action);
}
