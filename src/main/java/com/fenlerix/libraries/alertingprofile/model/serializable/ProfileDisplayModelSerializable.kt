/*
 * Holds a profile's display settings in a form that kotlinx.serialization can encode and decode,
 * so a decoded instance can be passed wherever a ProfileDisplayModel is expected. The generated
 * serializer reads and writes each constructor property under its declared name, such as
 * "_icon_url", and the data class supplies value equality and copy.
 */
package com.fenlerix.libraries.alertingprofile.model.serializable

import com.fenlerix.libraries.alertingprofile.ClosingBehavior
import com.fenlerix.libraries.alertingprofile.ExtraInformation
import com.fenlerix.libraries.alertingprofile.OpeningBehavior
import com.fenlerix.libraries.alertingprofile.ProgressBarBehavior
import com.fenlerix.libraries.alertingprofile.TemplateDisplay
import com.fenlerix.libraries.alertingprofile.model.ProfileDisplayModel
import kotlinx.serialization.Serializable

/**
 * The serialization plugin needs a serializer for every property type, including the map, the list
 * and the library types, or compilation fails. Only _extra_information has a default, so input may
 * omit it and decoding then yields an empty list. Every other property must be present, or
 * decoding throws a SerializationException.
 */
@Serializable
data class ProfileDisplayModelSerializable(override val _icon_url: String,
                                           override val _should_display_label: Boolean,
                                           override val _should_display_panel: Boolean,
                                           override val _should_display_quarter: Boolean,
                                           override val _should_display_distance: Boolean,
                                           override val _priority_weight: Double,
                                           override val _should_display_mute_one_click: Boolean,
                                           override val _progress_bar_behavior: ProgressBarBehavior,
                                           override val _progress_bar_color: String,
                                           override val _panel_labels: Map<String, String>,
                                           override val _panel_opening_behavior: OpeningBehavior,
                                           override val _panel_closing_behavior: ClosingBehavior,
                                           override val _panel_closing_behavior_guidance: ClosingBehavior,
                                           override val _panel_auto_closing_delay: Int,
                                           override val _panel_auto_closing_delay_guidance: Int,
                                           override val _extra_information: List<ExtraInformation> = listOf(),
                                           override val _template_display: TemplateDisplay) : ProfileDisplayModel {
}
