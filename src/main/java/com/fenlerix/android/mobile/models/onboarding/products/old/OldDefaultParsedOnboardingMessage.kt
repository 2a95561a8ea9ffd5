/*
 * Gives a plain implementation of OldParsedOnboardingMessage that stores every interface property
 * as a constructor value, so a caller builds a message in one call and reads it back through the
 * interface.
 */
package com.fenlerix.android.mobile.models.onboarding.products.old

import android.text.Spanned
import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingButton
import com.fenlerix.android.mobile.models.onboarding.leaflet.old.tab.ParsedOnboardingBubble
import com.fenlerix.android.mobile.models.onboarding.products.CanvasId

class OldDefaultParsedOnboardingMessage(override val button: OnboardingButton,
                                        override val canvas: CanvasId,
                                        override val buttonText: String,
                                        override val title: String,
                                        override val subtitle: Spanned,
                                        override val bubbles: List<ParsedOnboardingBubble>,
                                        override val selectedTab: Int,
                                        override val tabTitles: List<String>,
                                        override val highlightedButton: OnboardingButton? = null,
                                        override val highlightedButtonText: String? = null,
                                        override val icon: String? = null) : OldParsedOnboardingMessage {
}
