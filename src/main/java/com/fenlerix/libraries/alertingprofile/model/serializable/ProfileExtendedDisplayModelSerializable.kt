/*
 * Implements ProfileExtendedDisplayModel as a kotlinx-serializable class whose only value is the
 * _focused_icon_url string.
 */
package com.fenlerix.libraries.alertingprofile.model.serializable

import com.fenlerix.libraries.alertingprofile.model.ProfileExtendedDisplayModel

import kotlinx.serialization.Serializable

@Serializable
class ProfileExtendedDisplayModelSerializable(override val _focused_icon_url: String): ProfileExtendedDisplayModel
