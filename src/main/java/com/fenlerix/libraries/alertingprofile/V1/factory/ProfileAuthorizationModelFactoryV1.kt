/*
 * Declares how a V1 authorization record becomes the common ProfileAuthorizationModel, which
 * ProfileAuthorizationFactoryV1Impl implements.
 */
package com.fenlerix.libraries.alertingprofile.V1.factory

import com.fenlerix.libraries.alertingprofile.V1.model.ProfilAuthorizationModelV1
import com.fenlerix.libraries.alertingprofile.model.ProfileAuthorizationModel

interface ProfileAuthorizationModelFactoryV1 {
    fun create(model: ProfilAuthorizationModelV1): ProfileAuthorizationModel
}
