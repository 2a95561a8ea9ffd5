/*
 * Holds a profile declaration's display settings as an immutable data class that implements
 * ProfileDeclarationDisplayModel and can be encoded and decoded with kotlinx.serialization.
 */
package com.fenlerix.libraries.alertingprofile.model.serializable

import com.fenlerix.libraries.alertingprofile.DeclarationDisplayType
import com.fenlerix.libraries.alertingprofile.model.ProfileDeclarationDisplayModel
import kotlinx.serialization.Serializable

/**
 * All eight constructor properties are serialized under their declared names, so keys such as
 * _labels_short appear unchanged in the encoded form.
 */
@Serializable
data class ProfileDeclarationDisplayModelSerializable(
    override val _direction: DeclarationDisplayType.Direction,
    override val _labels: Map<String, String>,
    override val _labels_short: Map<String, String>,
    override val _icon_url: String,
    override val _weight: Float,
    override val _validation_type: DeclarationDisplayType.Validation,
    override val _validation_labels: Map<String, String>,
    override val _country_codes: List<String>
): ProfileDeclarationDisplayModel
