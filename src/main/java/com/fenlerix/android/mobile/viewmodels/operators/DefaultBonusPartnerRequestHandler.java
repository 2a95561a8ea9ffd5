/*
 * Turns the outcome of a bonus partner request into tracking events and calls to a
 * BonusPartnerResponseHandlerListener, branching on whether operatorService.isOrange() holds at
 * the moment of each callback. The isOrange branch reports through onBonusActivationSucceeded or
 * onOrangeOperatorFailed, and every other operator through onOtherOperatorSucceeded or
 * onOtherOperatorFailed. onRequestStarted is passed straight through.
 */
package com.fenlerix.android.mobile.viewmodels.operators;

import com.fenlerix.android.mobile.activity.login.RegistrationTracker;
import com.fenlerix.android.mobile.services.operator.OperatorService;
import com.fenlerix.coyote.services.tracking.TrackingService;
import com.fenlerix.coyote.services.tracking.models.ActionResultTrackEvent;
import com.fenlerix.coyote.services.tracking.models.SimpleTrackEvent;

public class DefaultBonusPartnerRequestHandler implements BonusPartnerRequest.BonusPartnerResponseHandler {

    /**
     * Callbacks this handler forwards to; for each success or failure, exactly one of the four
     * result methods is called.
     */
    public interface BonusPartnerResponseHandlerListener {

        void onRequestStarted();

        void onBonusActivationSucceeded();

        void onOtherOperatorSucceeded();

        void onOtherOperatorFailed(BonusPartnerRequest.BonusStatusResultError bonusStatusResultError);

        void onOrangeOperatorFailed(BonusPartnerRequest.BonusStatusResultError bonusStatusResultError, boolean isOrangeBe);
    }

    private final BonusPartnerResponseHandlerListener responseListener;
    private final OperatorService operatorService;
    private final TrackingService trackingService;

    public DefaultBonusPartnerRequestHandler(BonusPartnerResponseHandlerListener listener,
                                             OperatorService operatorService,
                                             TrackingService trackingService) {
        this.responseListener = listener;
        this.operatorService = operatorService;
        this.trackingService = trackingService;
    }

    @Override
    public void onRequestStarted() {
        responseListener.onRequestStarted();
    }

    @Override
    public void onSuccess() {
        if (operatorService.isOrange()) {
            RegistrationTracker.track("register_Orange_success", trackingService);
                this.responseListener.onBonusActivationSucceeded();
        } else {
            // Outside the isOrange branch getOperator() must be non-null, since its enum name is
            // lowercased for the operator attribute, for example an operator named ABC is sent as
            // abc.
            trackingService.track(new ActionResultTrackEvent("login_operator", "login", true).addAttribute("operator", operatorService.getOperator().name().toLowerCase()));
            RegistrationTracker.track("register_SFR_success", trackingService);
                this.responseListener.onOtherOperatorSucceeded();
        }
    }

    @Override
    public void onFailure(BonusPartnerRequest.BonusStatusResultError bonusStatusResultError) {
        if (operatorService.isOrange()) {
            // errorId is the error's enum ordinal as text, so the error declared second in
            // BonusStatusResultError is sent as "1"; reordering that enum changes the ids reported
            // here.
            trackingService.track(new SimpleTrackEvent("register_Orange_error").addAttribute("errorId", String.valueOf(bonusStatusResultError.ordinal())));
                // The flag is true only when the operator is exactly ORANGE_BE.
                responseListener.onOrangeOperatorFailed(bonusStatusResultError, operatorService.getOperator() == OperatorService.Operator.ORANGE_BE);
        } else {
            // Unlike onSuccess, the operator attribute here keeps the enum name's original case,
            // and the error name is attached to the login_operator event before it is tracked.
            ActionResultTrackEvent event = new ActionResultTrackEvent("login_operator", "login", false);
            event.withErrorName(bonusStatusResultError.name());
            trackingService.track(event.addAttribute("operator", operatorService.getOperator().name()));
            trackingService.track(new SimpleTrackEvent("register_SFR_error").addAttribute("errorId", String.valueOf(bonusStatusResultError.ordinal())));
                responseListener.onOtherOperatorFailed(bonusStatusResultError);
        }
    }
}
