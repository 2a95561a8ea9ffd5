/*
 * Declares how a V1 declaration display record becomes the common ProfileDeclarationDisplayModel,
 * which ProfileDeclarationFactoryV1Impl implements with A/B overrides.
 */
package com.fenlerix.libraries.alertingprofile.V1.factory

import com.fenlerix.libraries.alertingprofile.V1.model.ProfileDeclarationDisplayModelV1
import com.fenlerix.libraries.alertingprofile.model.ProfileDeclarationDisplayModel

interface ProfileDeclarationModelFactoryV1 {
    fun create(model: ProfileDeclarationDisplayModelV1): ProfileDeclarationDisplayModel
}
