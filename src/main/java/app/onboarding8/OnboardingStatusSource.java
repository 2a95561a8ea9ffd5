package app.onboarding8;

/**
 * Tells whether the onboarding still has to be gone through (implemented by OnboardingEntryGate).
 */
public interface OnboardingStatusSource {

    boolean needsOnboarding();
}
