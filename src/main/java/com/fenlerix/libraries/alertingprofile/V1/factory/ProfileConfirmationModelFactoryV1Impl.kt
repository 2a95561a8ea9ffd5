/*
 * Builds a ProfileConfirmationModel only from the PoiV1 that the alert type and subtype select,
 * with no A/B override and no repository. The icon, the progress colour as a string, the labels
 * and the confirmation question labels all come from that POI. The interrupt behaviour is fixed to
 * interrupting during overspeed.
 */
package com.fenlerix.libraries.alertingprofile.V1.factory

import com.fenlerix.libraries.alertingprofile.InterruptConfirmationBehavior
import com.fenlerix.libraries.alertingprofile.ProfileConfirmationModelDefault
import com.fenlerix.libraries.alertingprofile.V1.AlertColorV1
import com.fenlerix.libraries.alertingprofile.V1.IconKeyV1
import com.fenlerix.libraries.alertingprofile.V1.PoiV1
import com.fenlerix.libraries.alertingprofile.model.ProfileConfirmationModel

class ProfileConfirmationModelFactoryV1Impl : ProfileConfirmationModelFactoryV1 {

    override fun create(type: Int, stype: Int): ProfileConfirmationModel {
        val poi = PoiV1.from(type, stype)
        return ProfileConfirmationModelDefault(
            IconKeyV1.from(poi),
            AlertColorV1.Progress.from(poi).toString(),
            InterruptConfirmationBehavior.INTERRUPT_DURING_OVERSPEED,
            poi.labels(),
            poi.confirmationQuestionLabels()
        )
    }
}
