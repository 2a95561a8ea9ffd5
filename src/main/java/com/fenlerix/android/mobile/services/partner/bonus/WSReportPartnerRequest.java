/*
 * Sends the device report through WSOperator.sendReport, with the user agent, device id and web
 * service configuration. start() returns no outcome, so the once-per-day check around it cannot
 * tell whether the report arrived.
 */
package com.fenlerix.android.mobile.services.partner.bonus;

import com.lordevia.android.WebServicesConfiguration;
import com.fenlerix.android.icoyote.webservice.WSOperator;
import com.fenlerix.android.mobile.services.DeviceInfoService;

class WSReportPartnerRequest implements ReportPartnerRequest {

    private final DeviceInfoService deviceInfoService;
    private final WebServicesConfiguration webServicesConfiguration;

    WSReportPartnerRequest(DeviceInfoService deviceInfoService, WebServicesConfiguration webServicesConfiguration) {
        this.deviceInfoService = deviceInfoService;
        this.webServicesConfiguration = webServicesConfiguration;
    }

    @Override
    public void start() {
        WSOperator.sendReport(
                deviceInfoService.getUserAgent(),
                deviceInfoService.getDeviceId(),
                webServicesConfiguration);
    }
}
