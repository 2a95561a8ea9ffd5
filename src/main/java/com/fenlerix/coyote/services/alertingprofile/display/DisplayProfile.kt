/*
 * Describes how an alert appears on screen: which parts are shown, how its panel opens and closes,
 * and which extra information and progress bar it carries. Closing has separate values for use
 * during guidance.
 */
package com.fenlerix.coyote.services.alertingprofile.display

import com.fenlerix.coyote.services.alertingprofile.display.profile.AlertProgressBarBehaviour
import com.fenlerix.coyote.services.alertingprofile.display.profile.ClosingBehaviour
import com.fenlerix.coyote.services.alertingprofile.display.profile.ExtraInformation
import com.fenlerix.coyote.services.alertingprofile.display.profile.OpeningBehaviour
import com.fenlerix.coyote.services.alertingprofile.display.profile.TemplateDisplay

interface DisplayProfile {
    val id: Int
    fun shouldDisplayQuarter(): Boolean
    fun shouldDisplayDistance(): Boolean
    fun shouldDisplayLabel(): Boolean
    fun shouldDisplayPanel(): Boolean
    val label: String
    val iconUrl: String
    val panelOpeningBehavior: OpeningBehaviour
    val panelClosingBehavior: ClosingBehaviour
    val panelClosingBehaviorDuringGuidance: ClosingBehaviour
    /**
     * This delay is a bare Int, so its unit is not stated in the type. The guidance value below is
     * a separate field.
     */
    val autoClosingDelay: Int
    val autoClosingDelayInGuidance: Int
    val templateDisplay: TemplateDisplay
    val informationToBeDisplayed: List<ExtraInformation>
    val progressBarBehaviour: AlertProgressBarBehaviour
    /**
     * The color is held as an Int, the same type that ColorResolver.resolveColor returns.
     */
    val progressBarColor: Int
    fun shouldDisplayMuteOneClick(): Boolean
    val userRestitutionId: Int
    /**
     * This weight is a Float, unlike the Int priority that
     * AlertDisplayProfileRepository.getDisplayProfile takes.
     */
    val priorityWeight: Float
}
