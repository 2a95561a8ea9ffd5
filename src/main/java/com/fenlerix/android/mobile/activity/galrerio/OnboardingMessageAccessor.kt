/*
 * Builds the onboarding messages to show. It loads the container, keeps only the rules messages
 * the filter accepts, then loads the templates and parses each kept message against its template's
 * parameters for the user's home country. Each parsed message is handed to the listener as soon as
 * it is produced, in the order of the filtered rules list, so display happens while the list is
 * being built, not after the Single emits.
 */
package com.fenlerix.android.mobile.activity.galrerio

import android.annotation.SuppressLint
import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingTemplateMessageModel
import com.fenlerix.android.mobile.models.onboarding.products.ParsedOnboardingMessage
import io.reactivex.Single
import app.onboarding2.OnboardingListener
import com.fenlerix.android.mobile.services.onboarding.parsing.OnboardingMessageModelFilter
import com.fenlerix.android.mobile.services.onboarding.parsing.OnboardingMessageModelParser
import app.onboarding6.OnboardingDataSource
import app.customer.CountryProvider

/**
 * Reads the onboarding messages selected by the rules, parsed for the user's home country.
 */
class OnboardingMessageAccessor(
    private val onboardingMessageRepository: OnboardingDataSource,
    private val userHomeCountryAccessor: CountryProvider,
    private val onboardingMessageModelParser: OnboardingMessageModelParser,
    private val onboardingMessageModelFilter: OnboardingMessageModelFilter,
    private val onboardingMessageService: OnboardingListener
) : OnboardingMessagesProvider {

    @SuppressLint("CheckResult")
    override fun loadOnboardingMessages(): Single<List<ParsedOnboardingMessage>> {
        val content = onboardingMessageRepository.containerMessages().flatMap({ container ->

            val rulesMessages = onboardingMessageModelFilter.filterMessages(container.rulesMessages)
            // An empty filtered list fails the returned Single instead of emitting an empty list.
            if (rulesMessages.isEmpty()) throw Error("Nothing to display")

            val selectedCountry = userHomeCountryAccessor.country.countryKey
            val templateFlow = onboardingMessageRepository.templateMessages().map({ templateList ->
                return@map rulesMessages.map { rulesMessage ->
                    val templateMessage: OnboardingTemplateMessageModel =
                        templateList.first { it.id == rulesMessage.templateId }
                    // A country with no entry falls back to the "default" parameters.
                    val templateParamsPerCountry = templateMessage.homeCountries[selectedCountry]
                        ?: templateMessage.homeCountries["default"]
                    val parsedMessage =
                        onboardingMessageModelParser.parse(rulesMessage.templateParams, templateParamsPerCountry)
                    onboardingMessageService.display(parsedMessage, rulesMessage)

                    return@map parsedMessage
                }
            })
            return@flatMap templateFlow
        })
        return content
    }
}
