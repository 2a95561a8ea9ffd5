/*
 * Declares how a ProfileDisplayModelV1 is turned into a ProfileSpeedLimitModel.
 */
package com.fenlerix.libraries.alertingprofile.V1.factory

import com.fenlerix.libraries.alertingprofile.V1.model.ProfileDisplayModelV1
import com.fenlerix.libraries.alertingprofile.model.ProfileSpeedLimitModel

interface ProfileSpeedLimitModelFactoryV1 {
    fun create(model: ProfileDisplayModelV1): ProfileSpeedLimitModel
}
