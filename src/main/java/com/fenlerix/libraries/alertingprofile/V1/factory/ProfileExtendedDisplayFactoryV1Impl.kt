/*
 * Builds a ProfileExtendedDisplayModel whose only content is the focused icon key of the PoiV1
 * selected by alert type and subtype, with no record input and no A/B override.
 */
package com.fenlerix.libraries.alertingprofile.V1.factory

import com.fenlerix.libraries.alertingprofile.ProfileExtendedDisplayModelDefault
import com.fenlerix.libraries.alertingprofile.V1.IconKeyV1
import com.fenlerix.libraries.alertingprofile.V1.PoiV1
import com.fenlerix.libraries.alertingprofile.model.ProfileExtendedDisplayModel

class ProfileExtendedDisplayFactoryV1Impl : ProfileExtendedDisplayModelFactoryV1 {


    override fun create(type: Int, stype: Int): ProfileExtendedDisplayModel {
        val poi = PoiV1.from(type, stype)
        return ProfileExtendedDisplayModelDefault(
            IconKeyV1.fromFocused(poi)
        )
    }
}
