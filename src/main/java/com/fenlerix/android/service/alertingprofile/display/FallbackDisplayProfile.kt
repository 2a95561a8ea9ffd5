/*
 * Supplies a minimal display profile for cases where no real one is found. It reports the given
 * alert type id as its id and keeps the given restitution id. Every shouldDisplay query answers
 * false, and the label and icon URL are empty. The panel opens automatically and closes only
 * manually, even during guidance. The progress bar stays full, and its colour is the only value
 * resolved at construction, through the ColorResolver.
 */
package com.fenlerix.android.service.alertingprofile.display

import com.fenlerix.coyote.services.alertingprofile.ColorResolver
import com.fenlerix.coyote.services.alertingprofile.display.DisplayProfile
import com.fenlerix.coyote.services.alertingprofile.display.profile.AlertProgressBarBehaviour
import com.fenlerix.coyote.services.alertingprofile.display.profile.ClosingBehaviour
import com.fenlerix.coyote.services.alertingprofile.display.profile.ExtraInformation
import com.fenlerix.coyote.services.alertingprofile.display.profile.OpeningBehaviour
import com.fenlerix.coyote.services.alertingprofile.display.profile.TemplateDisplay

class FallbackDisplayProfile(colorResolver: ColorResolver, private val alertTypeId: Int,
                             override val userRestitutionId: Int) : DisplayProfile {

    override val autoClosingDelay: Int = 10000
    override val autoClosingDelayInGuidance: Int = 10000
    override val iconUrl: String = ""
    /**
     * A getter over the constructor's alertTypeId, so the id matches the type the fallback was
     * built for.
     */
    override val id: Int
        get() = alertTypeId
    override val informationToBeDisplayed: List<ExtraInformation> = emptyList()
    override val label: String = ""
    override val panelClosingBehavior: ClosingBehaviour = ClosingBehaviour.MANUAL_ONLY
    /**
     * This copies panelClosingBehavior, which works only because that property is declared and
     * initialised above.
     */
    override val panelClosingBehaviorDuringGuidance: ClosingBehaviour = panelClosingBehavior
    override val panelOpeningBehavior = OpeningBehaviour.AUTO
    /**
     * The negative weight ranks below any profile that has a non-negative priority weight.
     */
    override val priorityWeight = -1f
    override val progressBarBehaviour: AlertProgressBarBehaviour = AlertProgressBarBehaviour.ALWAYS_FULL
    override val progressBarColor: Int = colorResolver.resolveColor("#ff8b3f")
    override fun shouldDisplayDistance(): Boolean = false
    override fun shouldDisplayLabel(): Boolean = false
    override fun shouldDisplayMuteOneClick(): Boolean = false
    override fun shouldDisplayPanel(): Boolean = false
    override fun shouldDisplayQuarter(): Boolean = false
    override val templateDisplay: TemplateDisplay = TemplateDisplay.NO_EXTRA
}
