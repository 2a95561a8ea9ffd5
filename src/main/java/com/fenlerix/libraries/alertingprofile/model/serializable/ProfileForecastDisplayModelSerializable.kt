/*
 * Holds the five display settings of a profile forecast as a concrete ProfileForecastDisplayModel.
 * ProfileForecastDisplayModelSerializer maps these properties to element indices 0 to 4, in
 * constructor order.
 */
package com.fenlerix.libraries.alertingprofile.model.serializable

import com.fenlerix.libraries.alertingprofile.IconDisplayType
import com.fenlerix.libraries.alertingprofile.IconPosition
import com.fenlerix.libraries.alertingprofile.model.ProfileForecastDisplayModel
import kotlinx.serialization.Serializable

@Serializable
class ProfileForecastDisplayModelSerializable(
    override val _icon_url: String,
    override val _icon_display_type: IconDisplayType,
    override val _should_display_geometry: Boolean,
    override val _geometry_color: String,
    override val _icon_position: IconPosition
): ProfileForecastDisplayModel
