/*
 * Shown counts change in two steps: display only records the message with its rules as pending,
 * and displayDone increments the stored count, so a message whose display never finishes is not
 * counted.
 */
package app.onboarding2

import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingRulesMessage
import com.fenlerix.android.mobile.models.onboarding.products.ParsedOnboardingMessage

import app.onboarding5.OnboardingShownStore

/**
 * tracks shown onboarding messages, and update message counter according rules
 */
class OnboardingRulesTracker(private val settingsRepository: OnboardingShownStore) :
    OnboardingListener {

    private val pendingMessages: MutableMap<ParsedOnboardingMessage, OnboardingRulesMessage> =
        LinkedHashMap()

    override fun canDisplay(message: OnboardingRulesMessage): Boolean =
        message.maxDisplayCount == -1 || settingsRepository.getShownCount(message) < message.maxDisplayCount

    override fun display(
        message: ParsedOnboardingMessage,
        rulesMessage: OnboardingRulesMessage
    ) {
        pendingMessages[message] = rulesMessage
    }

    override fun displayDone(message: ParsedOnboardingMessage) {
        val rulesMessage = pendingMessages.remove(message)
        rulesMessage?.let {
            settingsRepository.setShownCount(it, settingsRepository.getShownCount(it) + 1)
        }
    }
}
