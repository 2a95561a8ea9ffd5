package onboardingrules

import app.onboarding.rules.OnboardingMessageHandler
import app.onboarding5.OnboardingShownStore
import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingRulesMessage
import com.fenlerix.android.mobile.models.onboarding.products.old.OldParsedOnboardingMessage

/**
 * The older onboarding screens' rules handler, as OnboardingRulesTracker does for the newer ones:
 * a message is accepted while its shown count is under its maximum, and its count goes up when the
 * message it was applied to is handled (dismissed).
 */
class ShownCountMessageHandler(private val shownStore: OnboardingShownStore) : OnboardingMessageHandler {

    private val pendingMessages: MutableMap<OldParsedOnboardingMessage, OnboardingRulesMessage> = LinkedHashMap()

    /**
     * A maxDisplayCount of -1 means unlimited.
     */
    override fun accepts(message: OnboardingRulesMessage): Boolean =
        message.maxDisplayCount == -1 || shownStore.getShownCount(message) < message.maxDisplayCount

    override fun apply(oldparsedOnboardingMessage: OldParsedOnboardingMessage, message: OnboardingRulesMessage) {
        pendingMessages[oldparsedOnboardingMessage] = message
    }

    /**
     * Only a message recorded by apply counts, once.
     */
    override fun handle(oldparsedOnboardingMessage: OldParsedOnboardingMessage) {
        pendingMessages.remove(oldparsedOnboardingMessage)?.let {
            shownStore.setShownCount(it, shownStore.getShownCount(it) + 1)
        }
    }
}
