/*
 * Gathers the panel settings of an alert: whether the panel and label show, its labels keyed by
 * locale, opening and closing behaviour, quarter and distance display, progress bar, icon, extra
 * information, priority weight and template.
 */
package com.fenlerix.libraries.alertingprofile.model

import com.fenlerix.libraries.alertingprofile.ClosingBehavior
import com.fenlerix.libraries.alertingprofile.ExtraInformation
import com.fenlerix.libraries.alertingprofile.OpeningBehavior
import com.fenlerix.libraries.alertingprofile.ProgressBarBehavior
import com.fenlerix.libraries.alertingprofile.TemplateDisplay

interface ProfileDisplayModel {
    val _should_display_panel : Boolean
    val _should_display_label : Boolean
    /**
     * A map of this shape is what mapLanguageKey and mapLanguageKeyOrElse take to pick one label
     * for a language and country code.
     */
    val _panel_labels : Map<String,String>
    val _panel_auto_closing_delay : Int
    /**
     * Delay and closing behaviour each come in a plain form and a _guidance form, so the two cases
     * can be configured independently.
     */
    val _panel_auto_closing_delay_guidance : Int
    val _panel_closing_behavior : ClosingBehavior
    val _panel_closing_behavior_guidance : ClosingBehavior
    val _should_display_quarter : Boolean
    val _progress_bar_color : String
    val _progress_bar_behavior : ProgressBarBehavior
    val _icon_url : String
    val _extra_information : List<ExtraInformation>
    val _priority_weight : Double
    val _should_display_mute_one_click : Boolean
    val _should_display_distance : Boolean
    val _panel_opening_behavior : OpeningBehavior
    val _template_display : TemplateDisplay
}
