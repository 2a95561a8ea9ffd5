/*
 * Presents a display model as the display profile interface, covering the alert panel, progress
 * bar, label and which extras to show. Every property except the progress bar colour reads the
 * model on access. The label is localized through the language service, falling back from the
 * current language and country to the default pair and then to an empty string. Guidance variants
 * of the closing delay and closing behaviour sit alongside the normal ones.
 */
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
 * As a data class, two instances are equal when both the model and the language service are equal.
 */
data class AlertDisplayProfileImpl(val model: ProfileDisplayModel, private val languageService: LanguageService) : AlertDisplayProfile {

    /**
     * Computed once at construction rather than on each read.
     */
    override val progressBarColor: Color = Color.fromString(model._progress_bar_color)

    /**
     * Converted to Float on every read from the model's stored weight.
     */
    override val priorityWeight: Float get() = model._priority_weight.toFloat()

    override val templateDisplay: TemplateDisplay get() = model._template_display

    override val label: String get() {
        val labelsMap: Map<String, String> = model._panel_labels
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


    override val iconUrl: String get() = model._icon_url

    override val progressBarBehavior: ProgressBarBehavior get() = model._progress_bar_behavior

    override val autoClosingDelay: Int get() = model._panel_auto_closing_delay

    /**
     * Guidance counterpart of autoClosingDelay, read from its own model field.
     */
    override val autoClosingDelayInGuidance: Int get() = model._panel_auto_closing_delay_guidance

    override val panelClosingBehavior: ClosingBehavior get() =  model._panel_closing_behavior

    override val panelOpeningBehavior: OpeningBehavior get() =  model._panel_opening_behavior

    override val informationToBeDisplayed: List<ExtraInformation> get() = model._extra_information

    override fun shouldDisplayLabel(): Boolean = model._should_display_label

    override fun shouldDisplayDistance(): Boolean = model._should_display_distance

    override fun shouldDisplayMuteOneClick(): Boolean = model._should_display_mute_one_click

    override fun shouldDisplayPanel(): Boolean = model._should_display_panel

    override fun shouldDisplayQuarter(): Boolean = model._should_display_quarter

    override val panelClosingBehaviorDuringGuidance: ClosingBehavior get() = model._panel_closing_behavior_guidance

}
