/*
 * Declares how a V1 display record and a V1 map record are combined into a single
 * ProfileForecastDisplayModel.
 */
package com.fenlerix.libraries.alertingprofile.V1.factory

import com.fenlerix.libraries.alertingprofile.V1.model.ProfileDisplayModelV1
import com.fenlerix.libraries.alertingprofile.V1.model.ProfileMapModelV1
import com.fenlerix.libraries.alertingprofile.model.ProfileForecastDisplayModel

interface ProfileForecastDisplayModelFactoryV1 {
    fun create(profileDisplayModel: ProfileDisplayModelV1, mapDisplayModelV1: ProfileMapModelV1) : ProfileForecastDisplayModel
}
