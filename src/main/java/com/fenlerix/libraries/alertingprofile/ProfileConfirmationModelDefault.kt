/*
 * ProfileConfirmationModel data holder in which every property has a default: no icon URL, black
 * alert color converted by toHtml, interruption during overspeed, and empty label and
 * question-label maps.
 */
package com.fenlerix.libraries.alertingprofile

import com.fenlerix.libraries.alertingprofile.model.ProfileConfirmationModel
import com.fenlerix.libraries.common.Color

data class ProfileConfirmationModelDefault(
    override val _icon_url: String = "",
    override val _alert_color: String = Color.Black.toHtml(),
    override val _interrupt_behavior: InterruptConfirmationBehavior = InterruptConfirmationBehavior.INTERRUPT_DURING_OVERSPEED,
    override val _labels: Map<String, String> = emptyMap(),
    override val _question_labels: Map<String, String> = emptyMap()
) : ProfileConfirmationModel
