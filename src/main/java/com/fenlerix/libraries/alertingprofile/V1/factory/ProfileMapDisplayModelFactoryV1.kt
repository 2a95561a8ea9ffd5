/*
 * Declares the conversion of a ProfileMapModelV1 into a ProfileMapDisplayModel.
 */
package com.fenlerix.libraries.alertingprofile.V1.factory

import com.fenlerix.libraries.alertingprofile.V1.model.ProfileMapModelV1
import com.fenlerix.libraries.alertingprofile.model.ProfileMapDisplayModel

interface ProfileMapDisplayModelFactoryV1 {
    fun create(model: ProfileMapModelV1): ProfileMapDisplayModel
}
