/*
 * Declares the conversion from a V1 display record to the common ProfileDisplayModel.
 */
package com.fenlerix.libraries.alertingprofile.V1.factory

import com.fenlerix.libraries.alertingprofile.V1.model.ProfileDisplayModelV1
import com.fenlerix.libraries.alertingprofile.model.ProfileDisplayModel

interface ProfileDisplayModelFactoryV1 {
    fun create(model: ProfileDisplayModelV1) : ProfileDisplayModel
}
