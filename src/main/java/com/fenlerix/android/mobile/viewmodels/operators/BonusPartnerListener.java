/*
 * Turns the bonus status events of a request into analytics events and BonusPartnerCallback calls,
 * branching on whether OperatorService reports Orange. The events do not map by name: the
 * request's onCancelled is treated as success, and onStarted forwards to the callback's
 * onCancelled.
 */
package com.fenlerix.android.mobile.viewmodels.operators;

import com.fenlerix.android.mobile.services.operator.OperatorService;

import analytics.ActionEvent;
import analytics.GenericEvent;
import tracking.TrackingService;

public final class BonusPartnerListener implements BonusPartnerRequest.BonusStatusListener {

    public interface BonusPartnerCallback {
        void onActivationSucceeded();
        void onRenewalSkipped();
        void onCancelled();
        void onBonusStatusError(BonusPartnerRequest.BonusStatusResultError error);
        void onBonusActivationError(BonusPartnerRequest.BonusStatusResultError error, boolean isOrange);
    }

    private final OperatorService operatorService;
    private final TrackingService analytics;
    private final BonusPartnerCallback callback;

    public BonusPartnerListener(BonusPartnerCallback callback, OperatorService operatorService, TrackingService analytics) {
        this.callback = callback;
        this.operatorService = operatorService;
        this.analytics = analytics;
    }

    @Override
    public final void onCancelled() {
        // On the Orange path this reports activation success. For other operators it logs a
        // successful operator login, tagged with the lowercased operator name, and reports the
        // renewal as skipped.
        if (operatorService.isOrange()) {
            analytics.track(new GenericEvent("register_Orange_success"));
            callback.onActivationSucceeded();
        } else {
            analytics.track(new ActionEvent("login_operator", "login", true)
                    .addAttribute("operator", operatorService.getOperator().name().toLowerCase())
            );
            analytics.track(new GenericEvent("register_SFR_success"));
            callback.onRenewalSkipped();
        }
    }

    @Override
    public final void onError(BonusPartnerRequest.BonusStatusResultError error) {
        if (operatorService.isOrange()) {
            // errorId is the enum ordinal as text. For example, BONUS_NOT_ACTIVATED gives "0" and
            // BONUS_FAILED gives "1".
            analytics.track(new GenericEvent("register_Orange_error")
                    .addAttribute("errorId", String.valueOf(error.ordinal()))
            );
            // The flag passed on is narrower than isOrange(): it is true only when the operator is
            // exactly ORANGE_BE.
            boolean isOrange = (operatorService.getOperator() == OperatorService.Operator.ORANGE_BE);
            callback.onBonusActivationError(error, isOrange);
        } else {
            ActionEvent loginEvent = new ActionEvent("login_operator", "login", false);
            loginEvent.withErrorName(error.name());
            // Here the operator name is sent as is, without the lowercasing used on the success
            // path.
            analytics.track(loginEvent.addAttribute("operator", operatorService.getOperator().name()));
            analytics.track(new GenericEvent("register_SFR_error")
                    .addAttribute("errorId", String.valueOf(error.ordinal()))
            );
            callback.onBonusStatusError(error);
        }
    }

    @Override
    public final void onStarted() {
        callback.onCancelled();
    }
}
