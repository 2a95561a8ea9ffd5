/*
 * Bundles default display, map display, forecast display and audio models.
 */
package com.fenlerix.libraries.alertingprofile

import com.fenlerix.libraries.alertingprofile.model.ProfileAudioModel
import com.fenlerix.libraries.alertingprofile.model.ProfileDisplayModel
import com.fenlerix.libraries.alertingprofile.model.ProfileForecastDisplayModel
import com.fenlerix.libraries.alertingprofile.model.ProfileMapDisplayModel

/**
 * Implemented by AlertingProfileDefault, which narrows each property to its matching Default model
 * class and exposes one shared instance.
 */
interface Default {
    val profileDisplayModel: ProfileDisplayModel
    val profileMapDisplayModel: ProfileMapDisplayModel
    val profileForecastDisplayModel: ProfileForecastDisplayModel
    val profileAudioModel: ProfileAudioModel
}
