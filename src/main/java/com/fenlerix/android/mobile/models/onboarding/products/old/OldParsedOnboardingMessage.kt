/*
 * Describes a parsed onboarding screen that callers read without knowing its concrete class: a
 * main button and its text, a title with a subtitle, bubbles, tab titles and the selected tab.
 */
package com.fenlerix.android.mobile.models.onboarding.products.old

import android.text.Spanned
import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingButton
import com.fenlerix.android.mobile.models.onboarding.leaflet.old.tab.ParsedOnboardingBubble
import com.fenlerix.android.mobile.models.onboarding.products.CanvasId

interface OldParsedOnboardingMessage {
    val button: OnboardingButton
    val canvas: CanvasId
    val buttonText: String
    val title: String
    /**
     * Spanned, unlike title, so the subtitle can carry text styling.
     */
    val subtitle: Spanned
    val bubbles: List<ParsedOnboardingBubble>
    val selectedTab : Int
    val tabTitles : List<String>
    val highlightedButton: OnboardingButton?
    val highlightedButtonText: String?
    val icon: String?
}
