/*
 * Asks the web service for the partner bonus status and maps each of the six StatusCallback
 * outcomes one-to-one onto a StatusPartnerResult, with no other data. As in the bonus request,
 * ensureApplicationReady is called before the token is read, and the same fixed label and client
 * context are sent.
 */
package com.fenlerix.android.mobile.services.partner.bonus;

import androidx.compose.ui.modifier.e_2;

import com.fenlerix.android.webservice.StatusCallback;
import com.fenlerix.android.webservice.WSOperator;

import app.settings.date.DateStore;

final class StatusPartnerRequestImpl implements StatusPartnerRequest {

    private final DateStore dateStore;
    private final e_2 clientContext;

    StatusPartnerRequestImpl(final DateStore dateStore, final e_2 clientContext) {
        this.dateStore = dateStore;
        this.clientContext = clientContext;
    }

    @Override
    public void requestStatus(final Callback callback) {
        // This must come first, because getToken is evaluated only when the checkStatus arguments
        // below are built.
        dateStore.ensureApplicationReady();
        // Each branch only forwards a constant, so callers must handle all six StatusPartnerResult
        // values themselves.
        WSOperator.checkStatus(new StatusCallback() {
            @Override
            public void onNoBonus() {
                callback.onResult(StatusPartnerResult.STATUS_NO_BONUS);
            }

            @Override
            public void onKo() {
                callback.onResult(StatusPartnerResult.STATUS_KO);
            }

            @Override
            public void onError() {
                callback.onResult(StatusPartnerResult.STATUS_ERROR);
            }

            @Override
            public void onNotClient() {
                callback.onResult(StatusPartnerResult.STATUS_NOT_CLIENT);
            }

            @Override
            public void onBonusActivated() {
                callback.onResult(StatusPartnerResult.STATUS_BONUS_ACTIVATED);
            }

            @Override
            public void onBonusNotActivated() {
                callback.onResult(StatusPartnerResult.STATUS_BONUS_NOT_ACTIVATED);
            }
        }, "roadapp11.3.1820", dateStore.getToken(), clientContext);
    }
}
