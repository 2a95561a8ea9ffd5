/*
 * Describes how an alert appears in its panel: which elements are shown, how the panel opens and
 * closes in and out of guidance, progress bar styling, priority weight and extra information to
 * show.
 */
package com.fenlerix.libraries.alertingprofile

import com.fenlerix.libraries.common.Color

interface AlertDisplayProfile {
    fun shouldDisplayLabel(): Boolean
    fun shouldDisplayPanel(): Boolean
    fun shouldDisplayQuarter(): Boolean
    fun shouldDisplayMuteOneClick(): Boolean
    fun shouldDisplayDistance(): Boolean

    val panelOpeningBehavior: OpeningBehavior
    val panelClosingBehavior: ClosingBehavior
    /**
     * Closing behavior used while guidance runs, read instead of panelClosingBehavior; its delay
     * counterpart is autoClosingDelayInGuidance.
     */
    val panelClosingBehaviorDuringGuidance: ClosingBehavior
    val templateDisplay: TemplateDisplay

    val label: String

    val iconUrl: String
    val progressBarColor: Color
    val progressBarBehavior: ProgressBarBehavior


    val autoClosingDelay: Int
    val autoClosingDelayInGuidance: Int

    val priorityWeight: Float

    /**
     * Entries may be null, so readers should skip null items rather than assume every slot names
     * an ExtraInformation.
     */
    val informationToBeDisplayed: List<ExtraInformation?>
}
