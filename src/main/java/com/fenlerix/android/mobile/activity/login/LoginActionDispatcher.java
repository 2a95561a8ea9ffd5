package com.fenlerix.android.mobile.activity.login;

import asset.copy.Command;
import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator;

/**
 * Runs the login action chosen by the kind given at construction; kind 3 reports the already
 * logged user's success to the onboarding orchestrator given as target.
 */
public final class LoginActionDispatcher implements Command {
    public final int kind;
    public final Object target;

    public LoginActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 3:
                MobileOnboardingOrchestrator.triggerAlreadyLoggedSuccess((MobileOnboardingOrchestrator) this.target);
                return;
            default:
                throw new IllegalStateException("Unknown login action " + this.kind);
        }
    }
}
