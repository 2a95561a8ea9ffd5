/*
 * Performs the bonus activation call through WSOperator.activate, sending the device's user agent
 * and device id along with the web service configuration. The listener maps each callback to a
 * result: a fault becomes BONUS_ERROR, a received key BONUS_OK, and a failure BONUS_KO. Only
 * BONUS_ERROR makes the retry wrapper try again, so faults are retried while failures are final.
 */
package com.fenlerix.android.mobile.services.partner.bonus;

import com.lordevia.android.WebServicesConfiguration;
import com.fenlerix.android.icoyote.webservice.WSOperator;
import com.fenlerix.android.icoyote.webservice.WSOperatorBonusListener;
import com.fenlerix.android.icoyote.webservice.WSOperatorHelper;
import com.fenlerix.android.mobile.services.DeviceInfoService;

class WSBonusPartnerRequest implements BonusPartnerRequest {

    private final DeviceInfoService deviceInfoService;
    private final WebServicesConfiguration webServicesConfiguration;

    WSBonusPartnerRequest(DeviceInfoService deviceInfoService, WebServicesConfiguration webServicesConfiguration) {
        this.deviceInfoService = deviceInfoService;
        this.webServicesConfiguration = webServicesConfiguration;
    }

    @Override
    public void fetchBonus(final BonusPartnerResponseHandler handler) {
        WSOperator.activate(new WSOperatorBonusListener() {
            @Override
            public void onFault(String subscriptionNumber, WSOperatorHelper.Operator operator) {
                handler.handleResult(BonusPartnerResult.BONUS_ERROR, subscriptionNumber);
            }

            @Override
            public void onKeyReceived(String subscriptionNumber, WSOperatorHelper.Operator operator) {
                handler.handleResult(BonusPartnerResult.BONUS_OK, subscriptionNumber);
            }

            @Override
            public void onFailure(WSOperatorHelper.Operator operator) {
                // onFailure receives no subscription number, so an empty string is passed in its
                // place.
                handler.handleResult(BonusPartnerResult.BONUS_KO, "");
            }
        }, deviceInfoService.getUserAgent(), deviceInfoService.getDeviceId(), webServicesConfiguration);
    }
}
