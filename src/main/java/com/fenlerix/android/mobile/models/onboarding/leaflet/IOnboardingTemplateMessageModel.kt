/*
 * Template contract pairing raw country keys with the message models they resolve to.
 */
package com.fenlerix.android.mobile.models.onboarding.leaflet

interface IOnboardingTemplateMessageModel {
    val id: String
    val home_countries: Map<String, String>
    val messages: Map<String, IOnboardingMessageModel>
    val homeCountries: Map<String, IOnboardingMessageModel>
}
