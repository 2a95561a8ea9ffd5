/*
 * Contract for an onboarding message ready for display, with a required title, styled Spanned
 * subtitle, main button text, canvas and button; the icon, description, offer groups and
 * highlighted button with its text may all be null.
 */
package com.fenlerix.android.mobile.models.onboarding.products

import android.text.Spanned

import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingButton
import com.fenlerix.android.mobile.models.onboarding.leaflet.offersgroup.ParsedOnboardingOfferGroup

interface ParsedOnboardingMessage {
    val icon: String?
    val title: String
    val description: String?
    val subtitle: Spanned
    val offersGroup: List<ParsedOnboardingOfferGroup>?
    val highlightedButtonText: String?
    val buttonText: String
    val canvas: CanvasId
    val button: OnboardingButton
    val highlightedButton: OnboardingButton?
}
