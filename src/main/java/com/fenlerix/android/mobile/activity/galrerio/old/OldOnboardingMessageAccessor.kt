/*
 * Turns the onboarding container's rules messages into parsed messages. Each rule kept by the
 * filter names a template by templateId. That template's home-country or default entry is parsed
 * with the rule's parameters, and the handler then applies the rule to the result. The output list
 * keeps the order of the filtered rules.
 */
package com.fenlerix.android.mobile.activity.galrerio.old

import android.annotation.SuppressLint
import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingContainerMessage
import com.fenlerix.android.mobile.models.onboarding.leaflet.old.OldOnboardingMessageModel
import com.fenlerix.android.mobile.models.onboarding.leaflet.old.OldOnboardingTemplateMessageModel
import com.fenlerix.android.mobile.models.onboarding.products.old.OldParsedOnboardingMessage
import app.customer.CountryProvider
import com.fenlerix.android.mobile.services.onboarding.parsing.OnboardingMessageModelFilter
import io.reactivex.Single
import app.onboarding4.OnboardingMessageParser
import app.onboarding7.OnboardingDataSource
import app.onboarding.rules.OnboardingMessageHandler

/**
 * GalreRio DataAccessor, using the rules messages of the onboarding container.
 */
class OldOnboardingMessageAccessor(private val onboardingMessageRepository: OnboardingDataSource,
                                   private val userHomeCountryAccessor: CountryProvider,
                                   private val onboardingMessageModelParser: OnboardingMessageParser,
                                   private val onboardingMessageModelFilter: OnboardingMessageModelFilter,
                                   private val onboardingMessageService: OnboardingMessageHandler) : OldDataAccessor {

    /**
     * Load the messages matching the filtered rules messages.
     */
    @SuppressLint("CheckResult")
    override fun loadMessages(): Single<List<OldParsedOnboardingMessage>> {
        // flatMap subscribes to the template Single only after the container has arrived and its
        // rules have been filtered.
        return onboardingMessageRepository.onboardingContainer
            .flatMap { containerMessage: OnboardingContainerMessage ->
                val filteredMessages = onboardingMessageModelFilter.filterMessages(containerMessage.rulesMessages)
                // An empty filter result ends the chain with an error rather than emitting an
                // empty list.
                if (filteredMessages.isEmpty()) {
                    throw Error("Nothing to display")
                }
                val homeCountryKey = userHomeCountryAccessor.country.countryKey

                // All rules are resolved against one template list, so each templateId must match
                // a template or first throws.
                onboardingMessageRepository.oldOnboardingTemplates
                    .map { templateMessages: List<OldOnboardingTemplateMessageModel> ->
                        filteredMessages.map { rulesModel ->
                            val onboardingMessageModelTemplate =
                                templateMessages.first { onboardingMessageModelTemplate -> onboardingMessageModelTemplate.id == rulesModel.templateId }
                            // The home-country entry is used if present, else default, and null if
                            // neither exists.
                            val parsedModel =
                                onboardingMessageModelParser.parseMessage(
                                    rulesModel.templateParams,
                                    onboardingMessageModelTemplate.homeCountries[homeCountryKey] as? OldOnboardingMessageModel
                                        ?: onboardingMessageModelTemplate.homeCountries["default"] as OldOnboardingMessageModel?
                                )
                            // The handler's return value is ignored, so only changes it makes to
                            // parsedModel reach the list.
                            onboardingMessageService.apply(parsedModel, rulesModel)
                            parsedModel
                        }
                    }
            }
    }
}
