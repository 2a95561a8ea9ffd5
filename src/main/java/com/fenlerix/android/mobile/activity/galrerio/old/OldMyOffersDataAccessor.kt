/*
 * Loads the onboarding templates, takes the one with id message_template_offers, and parses its
 * entry for the user's home country, or its default entry, into a one-element list of parsed
 * messages.
 */
package com.fenlerix.android.mobile.activity.galrerio.old

import android.annotation.SuppressLint
import com.fenlerix.android.mobile.models.onboarding.leaflet.old.OldOnboardingMessageModel
import com.fenlerix.android.mobile.models.onboarding.leaflet.old.OldOnboardingTemplateMessageModel
import com.fenlerix.android.mobile.models.onboarding.products.old.OldParsedOnboardingMessage
import app.customer.CountryProvider
import io.reactivex.Single
import app.onboarding4.OnboardingMessageParser
import app.onboarding7.OnboardingDataSource

/**
 * Try & Buy DataAccessor for the "My offers" onboarding messages.
 */
class OldMyOffersDataAccessor(private val onboardingMessageRepository: OnboardingDataSource,
                              private val userHomeCountryAccessor: CountryProvider,
                              private val onboardingMessageModelParser: OnboardingMessageParser) : OldDataAccessor {

    /**
     * Load the messages linked to the "My offers" template.
     */
    @SuppressLint("CheckResult")
    override fun loadMessages(): Single<List<OldParsedOnboardingMessage>> {
        // The country key is read inside map, so it is taken when the templates are emitted, not
        // when loadMessages is called.
        return onboardingMessageRepository.oldOnboardingTemplates
            .map { messages: List<OldOnboardingTemplateMessageModel> ->
                val homeCountryKey = userHomeCountryAccessor.country.countryKey
                // When no template has this id, first throws NoSuchElementException, which the
                // Single delivers as an error instead of a list.
                val onboardingMessageModelTemplate = messages.first {it.id == "message_template_offers"}
                // A home-country entry that is missing or not an OldOnboardingMessageModel falls
                // back to default; if default is also absent, the list holds null.
                onboardingMessageModelParser.parseMessagesWithDefaults(listOf(onboardingMessageModelTemplate.homeCountries[homeCountryKey] as? OldOnboardingMessageModel
            ?: onboardingMessageModelTemplate.homeCountries["default"] as OldOnboardingMessageModel?))
            }
    }
}
