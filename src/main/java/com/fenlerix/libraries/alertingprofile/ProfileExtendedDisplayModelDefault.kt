/*
 * Holds the focused icon URL of a ProfileExtendedDisplayModel; it has no default.
 */
package com.fenlerix.libraries.alertingprofile

import com.fenlerix.libraries.alertingprofile.model.ProfileExtendedDisplayModel

data class ProfileExtendedDisplayModelDefault(
    override val _focused_icon_url: String
) : ProfileExtendedDisplayModel
