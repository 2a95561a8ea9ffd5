/*
 * Asks the web service whether a bonus is available and turns each of its three callback outcomes
 * into a BonusPartnerResult for the caller's callback. The same fixed label, the store's token and
 * the client context go with every request.
 */
package com.fenlerix.android.mobile.services.partner.bonus;

import androidx.compose.ui.modifier.e_2;

import com.fenlerix.android.webservice.BonusCallback;
import com.fenlerix.android.webservice.WSOperator;

import app.settings.date.DateStore;

final class BonusPartnerRequestImpl implements BonusPartnerRequest {

    private final DateStore dateStore;
    private final e_2 clientContext;

    BonusPartnerRequestImpl(final DateStore dateStore, final e_2 clientContext) {
        this.dateStore = dateStore;
        this.clientContext = clientContext;
    }

    @Override
    public void requestBonus(final Callback callback) {
        // This runs before getToken is evaluated in the checkBonus arguments below, so the token
        // is read only after this call.
        dateStore.ensureApplicationReady();
        WSOperator.checkBonus(new BonusCallback() {
            @Override
            public void onKeyReceived(final String bonusKey) {
                callback.onResult(BonusPartnerResult.BONUS_OK, bonusKey);
            }

            @Override
            public void onFailure() {
                // A failure carries no key, so the callback gets an empty string instead.
                callback.onResult(BonusPartnerResult.BONUS_KO, "");
            }

            @Override
            public void onFault(final String message) {
                // The fault message is passed in the slot that holds the key on success.
                callback.onResult(BonusPartnerResult.BONUS_ERROR, message);
            }
        }, "roadapp11.3.1820", dateStore.getToken(), clientContext);
    }
}
