/*
 * Holds one shared set of default display, map display, forecast display and audio models, reached
 * through getValues().
 */
package com.fenlerix.libraries.alertingprofile

class AlertingProfileDefault: Default {
    companion object {
        /**
         * Built once with the companion object; each getValues() call returns this same instance.
         */
        private val Values = AlertingProfileDefault()
        fun getValues() = Values
    }

    /**
     * Each property narrows the Default interface type to its concrete default class, so callers
     * get the concrete type.
     */
    override val profileDisplayModel: ProfileDisplayModelDefault = ProfileDisplayModelDefault()
    override val profileMapDisplayModel: ProfileMapDisplayModelDefault = ProfileMapDisplayModelDefault()
    override val profileForecastDisplayModel: ProfileForecastDisplayModelDefault = ProfileForecastDisplayModelDefault()
    override val profileAudioModel: ProfileAudioModelDefault = ProfileAudioModelDefault()
}
