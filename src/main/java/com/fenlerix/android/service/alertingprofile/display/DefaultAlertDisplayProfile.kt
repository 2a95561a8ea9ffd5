package com.fenlerix.android.service.alertingprofile.display

import app.alerts.profile.AlertProfileDisplay
import app.util3.CountSource
import com.fenlerix.coyote.services.alertingprofile.display.profile.AlertProgressBarBehaviour
import com.fenlerix.coyote.services.alertingprofile.display.profile.ClosingBehaviour
import com.fenlerix.coyote.services.alertingprofile.display.profile.ExtraInformation
import com.fenlerix.coyote.services.alertingprofile.display.profile.OpeningBehaviour
import com.fenlerix.coyote.services.alertingprofile.display.profile.TemplateDisplay

/**
 * Fallback profile used when the alerting profile has none for the requested ids. The progress bar
 * colour is read from colorResolver once, at construction.
 */
class DefaultAlertDisplayProfile(colorResolver: CountSource, alertEventTypeId: Int, override val userRestitutionId: Int) : AlertProfileDisplay {
    override val templateDisplay: TemplateDisplay = TemplateDisplay.NO_EXTRA
    override val progressBarColor: Int = colorResolver.count
    override val progressBarBehaviour: AlertProgressBarBehaviour = AlertProgressBarBehaviour.ALWAYS_FULL
    /**
     * The same delay is used in and out of guidance.
     */
    override val autoClosingDelay: Int = 10000
    override val autoClosingDelayInGuidance: Int = 10000
    override val priorityWeight: Float = -1f
    override val informationToBeDisplayed: List<ExtraInformation> = emptyList()
    override val alertType: Int = alertEventTypeId
    override val iconUrl: String = ""
    override val label: String = ""

    override fun shouldDisplayMuteOneClick(): Boolean = false
    override fun shouldDisplayLabel(): Boolean = false
    override fun shouldDisplayQuarter(): Boolean = false
    /**
     * Guidance closing copies this value, so changing it changes both.
     */
    override val panelClosingBehavior: ClosingBehaviour = ClosingBehaviour.MANUAL_ONLY
    /**
     * Must stay after panelClosingBehavior. Declared earlier, it would read that property before
     * it is initialised.
     */
    override val panelClosingBehaviorDuringGuidance: ClosingBehaviour = panelClosingBehavior
    override val panelOpeningBehavior: OpeningBehaviour = OpeningBehaviour.AUTO
    override fun shouldDisplayDistance(): Boolean = false
    override fun shouldDisplayPanel(): Boolean = false
}
