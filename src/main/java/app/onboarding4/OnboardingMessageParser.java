/*
 * Parses raw onboarding models into display-ready messages: one at a time, as a list with
 * placeholder replacements, or as a list with no replacements.
 */
package app.onboarding4;

import com.fenlerix.android.mobile.models.onboarding.leaflet.old.OldOnboardingMessageModel;
import com.fenlerix.android.mobile.models.onboarding.products.old.OldParsedOnboardingMessage;

import java.util.List;
import java.util.Map;

public interface OnboardingMessageParser {

    List<OldParsedOnboardingMessage> parseMessages(Map<String, String> replacements, List<OldOnboardingMessageModel> messages);

    List<OldParsedOnboardingMessage> parseMessagesWithDefaults(List<OldOnboardingMessageModel> messages);

    OldParsedOnboardingMessage parseMessage(Map<String, String> replacements, OldOnboardingMessageModel rule);
}
