/*
 * Declares creation of a ProfileConfirmationModel from an alert type and subtype.
 */
package com.fenlerix.libraries.alertingprofile.V1.factory

import com.fenlerix.libraries.alertingprofile.model.ProfileConfirmationModel

interface ProfileConfirmationModelFactoryV1 {
    fun create(type: Int, stype: Int) : ProfileConfirmationModel
}
