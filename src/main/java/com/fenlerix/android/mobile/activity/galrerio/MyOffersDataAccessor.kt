/*
 * Loads the template messages and turns the offers template into parsed messages for the user's
 * home country. The country is read inside the map, so it is the value current when the templates
 * arrive, not when this method is called.
 */
package com.fenlerix.android.mobile.activity.galrerio

import android.annotation.SuppressLint
import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingTemplateMessageModel
import com.fenlerix.android.mobile.models.onboarding.products.ParsedOnboardingMessage
import io.reactivex.Single
import com.fenlerix.android.mobile.services.onboarding.parsing.OnboardingMessageModelParser
import app.onboarding6.OnboardingDataSource
import app.customer.CountryProvider

/**
 * Reads the My offers message template model.
 */
class MyOffersDataAccessor(private val onboardingMessageRepository: OnboardingDataSource,
                           private val userHomeCountryAccessor: CountryProvider,
                           private val onboardingMessageModelParser: OnboardingMessageModelParser
) : OnboardingMessagesProvider {

    @SuppressLint("CheckResult")
    override fun loadOnboardingMessages(): Single<List<ParsedOnboardingMessage>> {
        val content = onboardingMessageRepository.templateMessages().map(template@{ templateList ->
            val selectedCountry = userHomeCountryAccessor.country.countryKey
            // first throws NoSuchElementException when no template has this id, which fails the
            // returned Single.
            val templateMessage: OnboardingTemplateMessageModel =
                templateList.first { it.id == "message_template_offers" }
            // A country key with no entry in homeCountries falls back to the "default" parameters.
            val templateParamsPerCountry = templateMessage.homeCountries[selectedCountry]
                    ?: templateMessage.homeCountries["default"]

            return@template onboardingMessageModelParser.parseAll(listOf(templateParamsPerCountry))
        })
        return content
    }
}
