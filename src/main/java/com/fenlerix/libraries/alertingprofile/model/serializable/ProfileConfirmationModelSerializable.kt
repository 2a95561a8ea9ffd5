/*
 * Data class that kotlinx.serialization can encode and decode for the confirmation model, holding
 * an icon URL, alert color, interrupt behavior and two label maps; the file-level annotation makes
 * every InterruptConfirmationBehavior property use a contextual serializer.
 */
@file:UseContextualSerialization(InterruptConfirmationBehavior::class)

package com.fenlerix.libraries.alertingprofile.model.serializable

import com.fenlerix.libraries.alertingprofile.InterruptConfirmationBehavior
import com.fenlerix.libraries.alertingprofile.model.ProfileConfirmationModel
import kotlinx.serialization.UseContextualSerialization
import kotlinx.serialization.Serializable

/**
 * None of the five properties has a default, so each must be present when decoding, and the
 * SerializersModule must register InterruptConfirmationBehavior.
 */
@Serializable
data class ProfileConfirmationModelSerializable(override val _icon_url: String,
                                                        override val _alert_color: String,
                                                        override val _interrupt_behavior: InterruptConfirmationBehavior,
                                                        override val _labels: Map<String, String>,
                                                        override val _question_labels: Map<String, String>) :
    ProfileConfirmationModel
