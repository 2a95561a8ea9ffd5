/*
 * On start, calls ensureApplicationReady on the store, then sends a report with the same fixed
 * label as the bonus requests, the store's token and the client context; no result is handled.
 */
package com.fenlerix.android.mobile.services.partner.bonus;

import androidx.compose.ui.modifier.e_2;

import com.fenlerix.android.webservice.WSOperator;

import app.settings.date.DateStore;
import app.startable.Startable;

final class BonusPartnerStarter implements Startable {

    private final DateStore dateStore;
    private final e_2 clientContext;

    BonusPartnerStarter(final DateStore dateStore, final e_2 clientContext) {
        this.dateStore = dateStore;
        this.clientContext = clientContext;
    }

    @Override
    public void start() {
        dateStore.ensureApplicationReady();
        WSOperator.report("roadapp11.3.1820", dateStore.getToken(), clientContext);
    }
}
