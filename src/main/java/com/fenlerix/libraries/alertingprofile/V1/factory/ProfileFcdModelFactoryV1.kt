/*
 * Declares a no-argument factory for the common ProfileFcdModel.
 */
package com.fenlerix.libraries.alertingprofile.V1.factory

import com.fenlerix.libraries.alertingprofile.model.ProfileFcdModel

interface ProfileFcdModelFactoryV1 {

    fun create(): ProfileFcdModel
}
