/*
 * Immutable onboarding context holding two booleans fixed at construction, whether the intro was
 * shown and whether permissions were granted, exposed only through getters.
 */
package app.onboarding8;

import com.fenlerix.coyote.onboarding.OnboardingContext;

public final class OnboardingState implements OnboardingContext {
    private final boolean introShown;
    private final boolean permissionsGranted;

    public OnboardingState(boolean introShown, boolean permissionsGranted) {
        this.introShown = introShown;
        this.permissionsGranted = permissionsGranted;
    }

    public final boolean getIntroShown() {
        return this.introShown;
    }

    public final boolean getPermissionsGranted() {
        return this.permissionsGranted;
    }
}
