/*
 * Runs the partner status check through WSOperator.scheduleStatusCheck, passing the device's user
 * agent and device id with the web service configuration. Each listener callback maps to exactly
 * one StatusPartnerResult and hands it to the caller's handler. The operator argument is never
 * forwarded.
 */
package com.fenlerix.android.mobile.services.partner.bonus;

import com.lordevia.android.WebServicesConfiguration;
import com.fenlerix.android.icoyote.webservice.WSOperator;
import com.fenlerix.android.icoyote.webservice.WSOperatorHelper;
import com.fenlerix.android.icoyote.webservice.WSOperatorStatusListener;
import com.fenlerix.android.mobile.services.DeviceInfoService;

class WSStatusPartnerRequest implements StatusPartnerRequest {

    private final DeviceInfoService deviceInfoService;
    private final WebServicesConfiguration webServicesConfiguration;


    WSStatusPartnerRequest(DeviceInfoService deviceInfoService, WebServicesConfiguration webServicesConfiguration) {
        this.deviceInfoService = deviceInfoService;
        this.webServicesConfiguration = webServicesConfiguration;
    }

    @Override
    public void fetchStatus(final StatusPartnerResponseHandler handler) {
        WSOperator.scheduleStatusCheck(new WSOperatorStatusListener() {
            @Override
            public void onStatusError(String reponse, WSOperatorHelper.Operator operator) {
                handler.handleResult(StatusPartnerResult.STATUS_ERROR);
            }

            @Override
            public void onStatusKo(WSOperatorHelper.Operator operator) {
                handler.handleResult(StatusPartnerResult.STATUS_KO);
            }

            @Override
            public void onNotClient(WSOperatorHelper.Operator operator) {
                // STATUS_NOT_CLIENT, STATUS_NO_BONUS and STATUS_BONUS_NOT_ACTIVATED are final for
                // the retry wrapper. In the spinner wrapper they go through postAction.
                handler.handleResult(StatusPartnerResult.STATUS_NOT_CLIENT);
            }

            @Override
            public void onNoBonus(WSOperatorHelper.Operator operator) {
                handler.handleResult(StatusPartnerResult.STATUS_NO_BONUS);
            }

            @Override
            public void onBonusNotActivated(WSOperatorHelper.Operator operator) {
                handler.handleResult(StatusPartnerResult.STATUS_BONUS_NOT_ACTIVATED);
            }

            @Override
            public void onBonusActivated(WSOperatorHelper.Operator operator) {
                // This is the one result the spinner wrapper delivers without postAction.
                handler.handleResult(StatusPartnerResult.STATUS_BONUS_ACTIVATED);
            }
        }, deviceInfoService.getUserAgent(), deviceInfoService.getDeviceId(), webServicesConfiguration);
    }
}
