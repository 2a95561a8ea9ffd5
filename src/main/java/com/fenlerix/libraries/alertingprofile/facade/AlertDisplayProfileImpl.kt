package com.fenlerix.libraries.alertingprofile.facade

import com.fenlerix.libraries.alertingprofile.AlertDisplayProfile
import com.fenlerix.libraries.alertingprofile.ClosingBehavior
import com.fenlerix.libraries.alertingprofile.ExtraInformation
import com.fenlerix.libraries.alertingprofile.OpeningBehavior
import com.fenlerix.libraries.alertingprofile.ProgressBarBehavior
import com.fenlerix.libraries.alertingprofile.TemplateDisplay
import com.fenlerix.libraries.alertingprofile.language.mapLanguageKeyOrElse
import com.fenlerix.libraries.alertingprofile.model.ProfileDisplayModel
import com.fenlerix.libraries.common.Color
import com.fenlerix.libraries.common.service.LanguageService

/**
 * Only model and languageService take part in equals and hashCode; progressBarColor is declared in
 * the body, so it is left out.
 */
data class AlertDisplayProfileImpl(val model: ProfileDisplayModel, private val languageService: LanguageService) : AlertDisplayProfile {

    /**
     * Parsed once at construction and cached, so getProgressBarColor always returns the same
     * instance.
     */
    private val progressBarColor: Color = Color.fromString(model._progress_bar_color)

    override fun getPriorityWeight(): Float  = model._priority_weight.toFloat()

    override fun getTemplateDisplay(): TemplateDisplay = model._template_display

    override fun getLabel(): String {
        val labelsMap: Map<String, String> = model._panel_labels
        // Falls back from the current language and country to the default ones, then to an empty
        // string when neither matches.
        return labelsMap.mapLanguageKeyOrElse(
            languageService.current,
            languageService.countryCode
        ) {
            labelsMap.mapLanguageKeyOrElse(
                languageService.default,
                languageService.defaultCountryCode
            ) {
                ""
            }
        }
    }

    override fun getProgressBarColor(): Color = progressBarColor

    override fun getIconUrl(): String = model._icon_url

    override fun getProgressBarBehavior(): ProgressBarBehavior = model._progress_bar_behavior

    override fun getAutoClosingDelay(): Int = model._panel_auto_closing_delay

    /**
     * Read from its own model field, separate from getAutoClosingDelay.
     */
    override fun getAutoClosingDelayInGuidance(): Int = model._panel_auto_closing_delay_guidance

    override fun getPanelClosingBehavior(): ClosingBehavior =  model._panel_closing_behavior

    override fun getPanelOpeningBehavior(): OpeningBehavior =  model._panel_opening_behavior

    override fun getInformationToBeDisplayed(): List<ExtraInformation> = model._extra_information

    override fun shouldDisplayLabel(): Boolean = model._should_display_label

    override fun shouldDisplayDistance(): Boolean = model._should_display_distance

    override fun shouldDisplayMuteOneClick(): Boolean = model._should_display_mute_one_click

    override fun shouldDisplayPanel(): Boolean = model._should_display_panel

    override fun shouldDisplayQuarter(): Boolean = model._should_display_quarter

    /**
     * Returned as the model gives it, null included, unlike the non-null getPanelClosingBehavior.
     */
    override fun getPanelClosingBehaviorDuringGuidance(): ClosingBehavior? = model._panel_closing_behavior_guidance

}
