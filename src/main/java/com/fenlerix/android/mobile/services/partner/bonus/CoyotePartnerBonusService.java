/*
 * Serves partner bonus operations by getting a new request from the factory on each call and
 * forwarding its callback to the caller's listener. Results cross between enums by constant name,
 * and the report call ignores any reply.
 */
package com.fenlerix.android.mobile.services.partner.bonus;

public class CoyotePartnerBonusService implements PartnerBonusService {
    private BonusPartnerRequestsFactory requestsFactory;

    public CoyotePartnerBonusService(BonusPartnerRequestsFactory requestsFactory) {
        this.requestsFactory = requestsFactory;
    }
    @Override
    public void requestBonus(final BonusResultListener listener) {
        BonusPartnerRequest bonusRequest = requestsFactory.createBonusRequest();
        // valueOf throws IllegalArgumentException for a result name that BonusResult lacks, so
        // both enums must keep matching constant names; bonusCode passes through unchanged.
        bonusRequest.fetchBonus((result, bonusCode) -> listener.onBonusResult(BonusResult.valueOf(result.name()), bonusCode));
    }

    @Override
    public void reportBonus() {
        // On lance la requete en fire et forget ! On ne gere pas les réponses ici
       ReportPartnerRequest reportRequest = requestsFactory.createReportRequest();
        reportRequest.start();
    }

    @Override
    public void requestStatus(final StatusResultListener listener) {
        StatusPartnerRequest statusRequest = requestsFactory.createStatusRequest();
        // Same name-based conversion as in requestBonus, here into StatusResult.
        statusRequest.fetchStatus(result -> listener.onStatusResult(StatusResult.valueOf(result.name())));
    }

    public interface BonusPartnerRequestsFactory {
        ReportPartnerRequest createReportRequest();
        StatusPartnerRequest createStatusRequest();
        BonusPartnerRequest createBonusRequest();
    }
}
