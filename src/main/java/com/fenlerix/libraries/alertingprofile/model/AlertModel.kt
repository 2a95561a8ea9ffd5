/*
 * Describes one alert type as an id plus optional groups of profile settings, each a map from an
 * Int key to the model for one aspect such as display, audio or map.
 */
package com.fenlerix.libraries.alertingprofile.model

interface AlertModel {
    val id : Int
    /**
     * Every group is nullable, so readers must handle an absent map as well as a missing key.
     */
    val profil_display : Map<Int, ProfileDisplayModel>?
    val profil_extended_display : Map<Int, ProfileExtendedDisplayModel>?
    val profil_audio : Map<Int, ProfileAudioModel>?
    val profil_confirmation : Map<Int, ProfileConfirmationModel>?
    val profil_map : Map<Int, ProfileMapDisplayModel>?
    val profil_fcd : Map<Int, ProfileFcdModel>?
    val profil_forecast : Map<Int, ProfileForecastDisplayModel>?
    val profil_authorization : Map<Int, ProfileAuthorizationModel>?
    val profil_speed_limit : Map<Int, ProfileSpeedLimitModel>?
}
