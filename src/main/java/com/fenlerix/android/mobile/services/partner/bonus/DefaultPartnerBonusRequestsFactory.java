/*
 * Builds the request chains that CoyotePartnerBonusService runs. Each create method returns new
 * objects on every call, nesting a web service request for the matching operation inside outer
 * wrappers, so no request object is shared between calls. The services handed to the constructor
 * are shared by every chain. deviceInfoService and webServicesConfiguration reach every web
 * service request, while the other services only reach the outer wrappers of the status and bonus
 * chains.
 */
package com.fenlerix.android.mobile.services.partner.bonus;

import com.lordevia.android.WebServicesConfiguration;
import com.fenlerix.android.mobile.services.DeviceInfoService;
import com.fenlerix.android.mobile.services.operator.OperatorService;
import operator.OperatorDialogView;
import com.fenlerix.android.mobile.services.partner.OperatorSettings;
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;
import com.fenlerix.coyoteInfrastructure.services.http.ConnectivityService;

public class DefaultPartnerBonusRequestsFactory implements CoyotePartnerBonusService.BonusPartnerRequestsFactory {

    /**
     * Used only by the status chain, passed to StatusPartnerSpinnerRequest and
     * CheckWifiBeforeRequest.
     */
    private final OperatorService operatorService;
    /**
     * Passed to the spinner layer of both the status and bonus chains and to
     * CheckWifiBeforeRequest; the report chain does not get it.
     */
    private final OperatorDialogView operatorPopupDisplayer;
    private final ConnectivityService connectivityService;
    private final DeviceInfoService deviceInfoService;
    private final WebServicesConfiguration webServicesConfiguration;
    private OperatorSettings operatorSettings;
    /**
     * Only the status chain's AsyncStatusRequest receives it; the bonus and report chains get no
     * dispatcher.
     */
    private ThreadDispatcherService threadDispatcherService;

    public DefaultPartnerBonusRequestsFactory(OperatorService operatorService, OperatorDialogView operatorPopupDisplayer, ConnectivityService connectivityService, DeviceInfoService deviceInfoService, WebServicesConfiguration webServicesConfiguration, OperatorSettings operatorSettings, ThreadDispatcherService threadDispatcherService) {
        this.operatorService = operatorService;
        this.operatorPopupDisplayer = operatorPopupDisplayer;
        this.connectivityService = connectivityService;
        this.deviceInfoService = deviceInfoService;
        this.webServicesConfiguration = webServicesConfiguration;
        this.operatorSettings = operatorSettings;
        this.threadDispatcherService = threadDispatcherService;
    }

    /**
     * Both report layers get the same deviceInfoService. Only the inner one
     * receives the web services configuration.
     */
    @Override
    public ReportPartnerRequest createReportRequest() {
        // On monte notre chaine de responsabilité !
        return new CheckIfCanSendReportRequest(
                new WSReportPartnerRequest(deviceInfoService, webServicesConfiguration),
                deviceInfoService
        );
    }

    /**
     * Each call builds a new five-layer chain, and its RetryStatusPartnerRequest count of 3
     * matches the one in the bonus chain.
     */
    @Override
    public StatusPartnerRequest createStatusRequest() {
        // Order from the inside out: the web service request, then RetryStatusPartnerRequest,
        // then AsyncStatusRequest on the thread dispatcher, then StatusPartnerSpinnerRequest, then
        // CheckWifiBeforeRequest. operatorService and operatorPopupDisplayer go to two layers, while
        // connectivityService and operatorSettings reach only the outermost one.
        return new CheckWifiBeforeRequest(
            new StatusPartnerSpinnerRequest(
                    new AsyncStatusRequest(
                        // Pour le status, on autorise 3 retry
                        new RetryStatusPartnerRequest(
                                new WSStatusPartnerRequest(
                                        deviceInfoService,
                                        webServicesConfiguration
                                ),
                                3
                        ),
                        this.threadDispatcherService
                    ),
                operatorService,
                operatorPopupDisplayer
            ),
            operatorService,
            operatorPopupDisplayer,
                connectivityService, operatorSettings
        );
    }

    @Override
    public BonusPartnerRequest createBonusRequest() {
        // Three layers: BonusPartnerSpinnerRequest around RetryBonusPartnerRequest (count 3)
        // around WSBonusPartnerRequest. Unlike the status chain, it has no AsyncStatusRequest
        // layer and no CheckWifiBeforeRequest, and its spinner layer gets operatorPopupDisplayer
        // but not operatorService.
        return new BonusPartnerSpinnerRequest(
                new RetryBonusPartnerRequest(
                    new WSBonusPartnerRequest(
                        deviceInfoService,
                        webServicesConfiguration
                    ),
                    3
                ),
                operatorPopupDisplayer
        );
    }
}
