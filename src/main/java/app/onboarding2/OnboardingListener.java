/*
 * Hooks for onboarding messages: canDisplay decides from a rules message, display takes a parsed
 * message together with its rules, and displayDone is given the parsed message.
 */
package app.onboarding2;

import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingRulesMessage;
import com.fenlerix.android.mobile.models.onboarding.products.ParsedOnboardingMessage;

public interface OnboardingListener {
    boolean canDisplay(OnboardingRulesMessage onboardingRulesMessage);

    void display(ParsedOnboardingMessage parsedOnboardingMessage, OnboardingRulesMessage onboardingRulesMessage);

    void displayDone(ParsedOnboardingMessage parsedOnboardingMessage);
}
