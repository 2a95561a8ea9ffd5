/*
 * Puts a Wi-Fi check in front of a status request. Without a Wi-Fi connection the delegate runs at
 * once. On Wi-Fi, the dialog view first shows its Wi-Fi info and is handed a callback. When the
 * view runs that callback, the delegate runs if the operator's Wi-Fi is active or the settings
 * allow Wi-Fi only. Otherwise the handler gets WIFI_KO and the delegate is never called.
 */
package com.fenlerix.android.mobile.services.partner.bonus;

import com.fenlerix.android.mobile.services.operator.OperatorService;
import operator.OperatorDialogView;
import com.fenlerix.android.mobile.services.partner.OperatorSettings;
import com.fenlerix.coyoteInfrastructure.services.http.ConnectivityService;

class CheckWifiBeforeRequest implements StatusPartnerRequest {

    private final StatusPartnerRequest delegate;
    private final OperatorService operatorService;
    private final OperatorDialogView popupDisplayer;
    private final ConnectivityService connectivityService;
    private OperatorSettings operatorSettings;

    CheckWifiBeforeRequest(StatusPartnerRequest delegate,
                           OperatorService operatorService,
                           OperatorDialogView popupDisplayer,
                           ConnectivityService connectivityService,
                           OperatorSettings operatorSettings) {
        this.delegate = delegate;
        this.operatorService = operatorService;
        this.popupDisplayer = popupDisplayer;
        this.connectivityService = connectivityService;
        this.operatorSettings = operatorSettings;
    }

    private void checkOperatorWifi(StatusPartnerResponseHandler handler) {
        if (operatorService.isOperatorWifiActive() || operatorSettings.isWifiOnlyAllowed()) {
            this.delegate.fetchStatus(handler);
            return;
        }
        handler.handleResult(StatusPartnerResult.WIFI_KO);
    }

    @Override
    public void fetchStatus(StatusPartnerResponseHandler handler) {
        if (connectivityService.isWifiConnected()) {
            // This returns right after handing the callback to the view. The handler is answered
            // later, from checkOperatorWifi, whenever the view runs it.
            this.popupDisplayer.showWifiInfo(() -> checkOperatorWifi(handler));
            return;
        }
        this.delegate.fetchStatus(handler);
    }
}
