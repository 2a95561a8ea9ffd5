/*
 * Provides an internal data-class implementation of ProfileDeclarationDisplayModel in which every
 * property has a default value.
 */
package com.fenlerix.libraries.alertingprofile

import com.fenlerix.libraries.alertingprofile.DeclarationDisplayType.Direction
import com.fenlerix.libraries.alertingprofile.DeclarationDisplayType.Validation
import com.fenlerix.libraries.alertingprofile.model.ProfileDeclarationDisplayModel

/**
 * Omitted fields fall back to empty maps, list and string, zero weight, Direction.MY_WAY and
 * Validation.NONE; equality and copy cover all eight properties.
 */
internal data class ProfileDeclarationDisplayModelDefault(
        override val _direction: Direction = Direction.MY_WAY,
        override val _labels: Map<String, String> = mapOf(),
        override val _labels_short: Map<String, String> = mapOf(),
        override val _icon_url: String = "",
        override val _weight: Float = 0f,
        override val _validation_type: Validation = Validation.NONE,
        override val _validation_labels: Map<String, String> = mapOf(),
        override val _country_codes: List<String> = listOf()
) : ProfileDeclarationDisplayModel
