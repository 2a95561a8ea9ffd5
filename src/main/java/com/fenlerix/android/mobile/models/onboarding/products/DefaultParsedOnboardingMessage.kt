/*
 * Implements ParsedOnboardingMessage with every property set through the constructor, so callers
 * build it directly from values they have already parsed.
 */
package com.fenlerix.android.mobile.models.onboarding.products

import android.text.Spanned
import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingButton
import com.fenlerix.android.mobile.models.onboarding.leaflet.offersgroup.ParsedOnboardingOfferGroup

/**
 * Button, canvas, button text, title and styled subtitle are required; the other five default to
 * null. It is not a data class, so equality is by reference.
 */
class DefaultParsedOnboardingMessage(
    override val button: OnboardingButton,
    override val canvas: CanvasId,
    override val buttonText: String,
    override val title: String,
    override val subtitle: Spanned,
    override val description: String? = null,
    override val offersGroup: List<ParsedOnboardingOfferGroup>? = null,
    override val highlightedButton:  OnboardingButton? = null,
    override val highlightedButtonText: String? = null,
    override val icon: String? = null
): ParsedOnboardingMessage
