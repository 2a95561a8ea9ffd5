/*
 * Runs the overlay-permission step of the onboarding machine. When the settings gate allows it,
 * the step launches the overlay-permission activity and fires OVERLAY_PERMISSION_ENDED after any
 * result. Otherwise it fires the same exit at once. Both paths lead to the same exit, so the
 * machine cannot tell whether the screen was shown.
 */
package com.fenlerix.android.mobile.app.onboarding.state;

import app.activityrequest.RequestDispatcher;
import asset.copy.Command;
import app.gate.SettingsGate;
import com.fenlerix.android.jump.activity.settings.OverlayPermission;
import com.fenlerix.android.mobile.activity.onboarding.OverlayPermissionActivity;
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator;
import com.fenlerix.android.settings.model.UserSettings;
import com.fenlerix.coyote.onboarding.FiniteStateMachine;
import com.fenlerix.coyote.onboarding.OnboardingExitPoint;
import com.fenlerix.coyote.onboarding.TriggerReceiver;

public final class OverlayPermissionState implements Command {
    private TriggerReceiver<OnboardingExitPoint> stateMachine;
    private RequestDispatcher dispatcher;
    private UserSettings settings;
    private OverlayPermission jumpSettings;

    public OverlayPermissionState(TriggerReceiver<OnboardingExitPoint> stateMachine, RequestDispatcher dispatcher, OverlayPermission jumpSettings, UserSettings settings) {
        this.stateMachine = stateMachine;
        this.dispatcher = dispatcher;
        this.settings = settings;
        this.jumpSettings = jumpSettings;
    }

    @Override
    public final void execute() {
        // The gate is rebuilt from the user settings and overlay permission each time the state
        // executes.
        if (new SettingsGate(this.settings, this.jumpSettings).isSettingsAllowed()) {
            // Kind 1 makes PasswordResultDispatcher call onOverlayPermissionEnded with this state.
            this.dispatcher.startActivityClassForResult(OverlayPermissionActivity.class, new PasswordResultDispatcher(this, 1));
        } else {
            ((FiniteStateMachine) this.stateMachine).trigger(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.OVERLAY_PERMISSION_ENDED);
        }
    }

    /**
     * The receiver must be a FiniteStateMachine for the cast. The result code and intent are not
     * looked at.
     */
    public static void onOverlayPermissionEnded(OverlayPermissionState state) {
        ((FiniteStateMachine) state.stateMachine).trigger(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.OVERLAY_PERMISSION_ENDED);
    }
}
