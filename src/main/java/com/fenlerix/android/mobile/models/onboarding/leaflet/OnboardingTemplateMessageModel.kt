/*
 * Template deserialized from JSON: an id, a country-to-model-key map and keyed message models;
 * homeCountries rebuilds the resolved map on every read.
 */
package com.fenlerix.android.mobile.models.onboarding.leaflet

import com.google.gson.annotations.SerializedName

/**
 * Example: home_countries {FR: a} with messages {a: m} yields {FR: m}; a missing key throws
 * IllegalStateException.
 */
data class OnboardingTemplateMessageModel(
        @SerializedName("_id")
        override var id: String,
        @SerializedName("home_countries")
        override var home_countries: Map<String, String>,
        @SerializedName("models_2022")
        override val messages: Map<String, OnboardingMessageModel>
): IOnboardingTemplateMessageModel {

    // Resolves each country's model key to its message; fails on an unknown key
    override val homeCountries: Map<String, OnboardingMessageModel>
        get() = home_countries.mapValues { model ->
            messages[model.value]
                ?: error("Value for messages[model.value] ${model.value} does not exist !")
        }
}
