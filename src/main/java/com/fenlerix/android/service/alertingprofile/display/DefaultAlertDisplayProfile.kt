/*
 * Supplies a fallback alert display profile that keeps only the alert event type and user
 * restitution ids it was built with, plus one colour read from a CountSource. Every other setting
 * is a constant: no template extras, no label, icon, panel, distance or mute button, and a
 * progress bar that is always full.
 */
package com.fenlerix.android.service.alertingprofile.display

import app.alerts.profile.AlertProfileDisplay
import app.util3.CountSource
import com.fenlerix.coyote.services.alertingprofile.display.profile.AlertProgressBarBehaviour
import com.fenlerix.coyote.services.alertingprofile.display.profile.ClosingBehaviour
import com.fenlerix.coyote.services.alertingprofile.display.profile.ExtraInformation
import com.fenlerix.coyote.services.alertingprofile.display.profile.OpeningBehaviour
import com.fenlerix.coyote.services.alertingprofile.display.profile.TemplateDisplay

class DefaultAlertDisplayProfile(colorResolver: CountSource, private val alertEventTypeId: Int, private val userRestitutionId: Int) : AlertProfileDisplay {
    override fun getUserRestitutionId(): Int = userRestitutionId
    override fun getTemplateDisplay(): TemplateDisplay = TemplateDisplay.NO_EXTRA
    /**
     * The colour is read from colorResolver.count once, at construction, so later changes to that
     * source never reach this profile.
     */
    private val progressBarColor: Int = colorResolver.count
    override fun getProgressBarColor(): Int = progressBarColor
    override fun getProgressBarBehaviour(): AlertProgressBarBehaviour = AlertProgressBarBehaviour.ALWAYS_FULL
    override fun getAutoClosingDelay(): Int = 10000
    override fun getAutoClosingDelayInGuidance(): Int = 10000
    override fun getPriorityWeight(): Float = -1f
    override fun getInformationToBeDisplayed(): List<ExtraInformation> = emptyList()
    override fun getAlertType(): Int = alertEventTypeId
    override fun getIconUrl(): String = ""
    override fun getLabel(): String = ""

    override fun shouldDisplayMuteOneClick(): Boolean = false
    override fun shouldDisplayLabel(): Boolean = false
    override fun shouldDisplayQuarter(): Boolean = false
    override fun getPanelClosingBehavior(): ClosingBehaviour = ClosingBehaviour.MANUAL_ONLY
    /**
     * Delegates to the non-guidance getter, so both closing behaviours are MANUAL_ONLY.
     */
    override fun getPanelClosingBehaviorDuringGuidance(): ClosingBehaviour = getPanelClosingBehavior()
    override fun getPanelOpeningBehavior(): OpeningBehaviour = OpeningBehaviour.AUTO
    override fun shouldDisplayDistance(): Boolean = false
    override fun shouldDisplayPanel(): Boolean = false
}
