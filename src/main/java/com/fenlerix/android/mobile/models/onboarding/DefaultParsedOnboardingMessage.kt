/*
 * Holds one fully parsed onboarding screen as an immutable value and serves it through the
 * ParsedOnboardingMessage getters. Each getter returns its constructor argument unchanged, so
 * whoever builds the instance must already have done all parsing and resolved every text and
 * color.
 */
package com.fenlerix.android.mobile.models.onboarding

import android.text.Spanned

import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingButton
import com.fenlerix.android.mobile.models.onboarding.leaflet.tab.ParsedOnboardingBubble

/**
 * The last three parameters default to null, so callers can leave them out when the screen has no
 * highlighted button or icon.
 */
class DefaultParsedOnboardingMessage(private val button: OnboardingButton,
                                     private val canvas: ParsedOnboardingMessage.CanvasId,
                                     private val buttonText: String,
                                     private val title: String,
                                     private val subtitle: Spanned,
                                     private val bubbles: List<ParsedOnboardingBubble>,
                                     private val selectedTab: Int,
                                     private val tabTitles: List<String>,
                                     private val highlightedButton: OnboardingButton? = null,
                                     private val highlightedButtonText : String? = null,
                                     private val icon: String? = null) : ParsedOnboardingMessage {
    override fun getTabTitles(): List<String> {
        return tabTitles
    }

    /**
     * Returned exactly as passed; nothing here checks it against the size of tabTitles or bubbles.
     */
    override fun getSelectedTab(): Int {
        return selectedTab
    }

    override fun getBubbles(): List<ParsedOnboardingBubble> {
        return bubbles
    }

    override fun getSubtitle(): Spanned {
        return subtitle
    }

    override fun getTitle(): String {
        return title
    }

    override fun getButtonText(): String {
        return buttonText
    }

    override fun getCanvas(): ParsedOnboardingMessage.CanvasId {
        return canvas
    }

    override fun getButton(): OnboardingButton {
        return button
    }

    override fun getHighlightedButton(): OnboardingButton? {
        return highlightedButton
    }

    /**
     * This is null unless it was given at construction, and nothing ties it to highlightedButton
     * being set.
     */
    override fun getHighlightedButtonText(): String? {
        return highlightedButtonText
    }

    override fun getIcon(): String? {
        return icon
    }
}
