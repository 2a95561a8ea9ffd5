/*
 * Declares a handler for onboarding rule messages. accepts reports whether the handler takes a
 * given rules message, apply receives a parsed message together with a rules message, and handle
 * receives the parsed message alone.
 */
package app.onboarding.rules;

import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingRulesMessage;
import com.fenlerix.android.mobile.models.onboarding.products.old.OldParsedOnboardingMessage;

public interface OnboardingMessageHandler {
    boolean accepts(OnboardingRulesMessage message);

    void apply(OldParsedOnboardingMessage oldparsedOnboardingMessage, OnboardingRulesMessage message);

    void handle(OldParsedOnboardingMessage oldparsedOnboardingMessage);
}
