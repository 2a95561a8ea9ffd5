/*
 * Shared contract for onboarding messages: optional button, canvas number, String-keyed title and
 * subtitle maps.
 */
package com.fenlerix.android.mobile.models.onboarding.leaflet

interface IOnboardingMessageModel {
    val button: OnboardingButton?
    val canvas: Int
    val titlePerCountry: Map<String, String>
    val subtitlePerCountry: Map<String, String>?
}
