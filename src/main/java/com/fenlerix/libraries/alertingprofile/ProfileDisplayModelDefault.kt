/*
 * Supplies a ProfileDisplayModel whose every property has a default, so constructing it with no
 * arguments yields a complete display configuration: all display flags off, zero priority weight,
 * a black progress bar with positive progress, no panel labels or extra information, and a
 * template with no extras.
 */
package com.fenlerix.libraries.alertingprofile

import com.fenlerix.libraries.alertingprofile.model.ProfileDisplayModel
import com.fenlerix.libraries.common.Color

/**
 * Panel opening defaults to AUTO, while both closing behaviors default to MANUAL_ONLY and both
 * auto-closing delays are set to 10; as a data class, copy(...) can override single values and
 * keep the rest.
 */
data class ProfileDisplayModelDefault(
    override val _icon_url: String = "",
    override val _should_display_label: Boolean = false,
    override val _should_display_panel: Boolean  = false,
    override val _should_display_quarter: Boolean  = false,
    override val _should_display_distance: Boolean  = false,
    override val _priority_weight: Double  = 0.0,
    override val _should_display_mute_one_click: Boolean  = false,
    override val _progress_bar_behavior: ProgressBarBehavior  = ProgressBarBehavior.PROGRESS_POSITIVE,
    override val _progress_bar_color: String  = Color.Black.toHtml(),
    override val _panel_labels: Map<String, String> = mapOf(),
    override val _panel_opening_behavior: OpeningBehavior  = OpeningBehavior.AUTO,
    override val _panel_closing_behavior: ClosingBehavior  = ClosingBehavior.MANUAL_ONLY,
    override val _panel_closing_behavior_guidance: ClosingBehavior = ClosingBehavior.MANUAL_ONLY,
    override val _panel_auto_closing_delay: Int  = 10,
    override val _panel_auto_closing_delay_guidance: Int = 10,
    override val _extra_information: List<ExtraInformation> = listOf(),
    override val _template_display: TemplateDisplay  = TemplateDisplay.NO_EXTRA
) : ProfileDisplayModel
