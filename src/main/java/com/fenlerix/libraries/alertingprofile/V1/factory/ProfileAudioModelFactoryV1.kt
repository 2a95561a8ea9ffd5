/*
 * Declares the contract for turning a V1 audio profile record into the common ProfileAudioModel.
 */
package com.fenlerix.libraries.alertingprofile.V1.factory

import com.fenlerix.libraries.alertingprofile.V1.model.ProfileAudioModelV1
import com.fenlerix.libraries.alertingprofile.model.ProfileAudioModel

interface ProfileAudioModelFactoryV1 {

    fun create(model: ProfileAudioModelV1) : ProfileAudioModel
}
