/*
 * Contract for showing onboarding offer errors, with the caller's close, retry or validate actions
 * wired to the dialog buttons.
 */
package com.fenlerix.android.mobile.services.onboarding.errorhandling;

import androidx.annotation.NonNull;

import com.fenlerix.android.mobile.models.onboarding.ServerResponse;
import com.fenlerix.utils.VoidAction;

public interface UserOffersDataErrorDisplayer {

    void showDataError(@NonNull ServerResponse result, @NonNull final VoidAction closeAction, @NonNull final VoidAction retryAction);

    void showActivationError(@NonNull ServerResponse result, @NonNull final VoidAction validateAction);
}
