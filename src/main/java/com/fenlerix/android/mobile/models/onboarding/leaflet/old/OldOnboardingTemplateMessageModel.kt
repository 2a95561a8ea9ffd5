/*
 * Gson model of an old onboarding template in which home_countries maps each country to a model
 * key and messages maps keys to models, joined by homeCountries.
 */
package com.fenlerix.android.mobile.models.onboarding.leaflet.old

import com.fenlerix.android.mobile.models.onboarding.leaflet.IOnboardingTemplateMessageModel
import com.google.gson.annotations.SerializedName

data class OldOnboardingTemplateMessageModel(
        @SerializedName("_id")
        override val id: String,
        @SerializedName("home_countries")
        override val home_countries: Map<String, String>,
        @SerializedName("models_2020")
        override val messages: Map<String, OldOnboardingMessageModel>
): IOnboardingTemplateMessageModel {

    // Resolves each home country to its message model; a missing model is an error.
    override val homeCountries: Map<String, OldOnboardingMessageModel> get() {
        // LinkedHashMap keeps the result in home_countries' iteration order, and the map is
        // rebuilt on each access.
        val homeCountries = LinkedHashMap<String, OldOnboardingMessageModel>()
        home_countries.map {
            // For example, home_countries {"FR": "a"} with no "a" in messages throws
            // IllegalStateException.
            homeCountries[it.key] = checkNotNull(messages[it.value]) { "Value for messages[model.value] ${it.value} does not exist !" }
        }
        return homeCountries
    }

}
