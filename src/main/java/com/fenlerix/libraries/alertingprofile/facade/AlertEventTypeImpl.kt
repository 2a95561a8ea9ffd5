/*
 * Builds an alert event type from an AlertModel by regrouping its separate profile maps under
 * shared restitution ids. fromModel creates an empty instance keyed by model.id, then walks each
 * non-null profile map. It wraps every entry in its facade class and stores it on the
 * UserRestitutionMutable for that key, which getOrCreateUserRestitution creates on first use. A
 * restitution id that appears in several maps therefore ends up as one restitution object holding
 * several profiles. Readers get either a copied map or a single lookup, and the country code is
 * only stored.
 */
package com.fenlerix.libraries.alertingprofile.facade

import com.fenlerix.libraries.alertingprofile.AlertEventType
import com.fenlerix.libraries.alertingprofile.UserRestitution
import com.fenlerix.libraries.alertingprofile.model.AlertModel
import com.fenlerix.libraries.alertingprofile.model.ProfileAudioModel
import com.fenlerix.libraries.alertingprofile.model.ProfileAuthorizationModel
import com.fenlerix.libraries.alertingprofile.model.ProfileConfirmationModel
import com.fenlerix.libraries.alertingprofile.model.ProfileDisplayModel
import com.fenlerix.libraries.alertingprofile.model.ProfileExtendedDisplayModel
import com.fenlerix.libraries.alertingprofile.model.ProfileFcdModel
import com.fenlerix.libraries.alertingprofile.model.ProfileForecastDisplayModel
import com.fenlerix.libraries.alertingprofile.model.ProfileMapDisplayModel
import com.fenlerix.libraries.alertingprofile.model.ProfileSpeedLimitModel
import com.fenlerix.libraries.common.service.LanguageService

/**
 * _userRestitutions is the store that fromModel fills and that userRestitutionMap and
 * getUserRestitution read. All three constructor parameters, _countryCode included, take part in
 * the generated equals, hashCode and toString.
 */
data class AlertEventTypeImpl(override val _id: Int, override val _userRestitutions: MutableMap<Int, UserRestitutionMutable> = mutableMapOf(), var _countryCode: String = "") : AlertEventTypeMutable {

    companion object {

        /**
         * Each update call sets a different property on a restitution, so their order does not
         * change the result. A null profile map is skipped and leaves that property as it was. For
         * example, profil_audio {1: a} with profil_fcd {1: f, 2: g} gives restitution 1 with audio
         * and FCD profiles and restitution 2 with only an FCD profile.
         */
        fun fromModel(model: AlertModel, languageService: LanguageService): AlertEventType {

            // The restitution map starts empty, and the country code keeps its empty default
            // because nothing here sets it.
            val alertEvent = AlertEventTypeImpl(model.id)

            model.profil_audio?.let { this.updateProfilsAudio(alertEvent, it, languageService) }
            model.profil_display?.let { this.updateProfilsDisplay(alertEvent, it, languageService) }
            model.profil_map?.let { this.updateProfilsMapDisplay(alertEvent, it) }
            model.profil_authorization?.let { this.updateProfilsAuthorization(alertEvent, it) }
            model.profil_forecast?.let { this.updateProfilsForecastDisplay(alertEvent, it) }
            model.profil_extended_display?.let { this.updateProfilsExtendedDisplay(alertEvent, it) }
            model.profil_confirmation?.let { this.updateProfilsConfirmation(alertEvent, it, languageService) }
            model.profil_speed_limit?.let { this.updateSpeedLimit(alertEvent, it) }
            model.profil_fcd?.let { this.updateFcd(alertEvent, it) }
            return alertEvent
        }

        /**
         * getOrPut inserts a new UserRestitutionImpl only when the key is absent. The first
         * profile map that mentions an id creates its restitution, and later maps reuse that same
         * object.
         */
        private fun getOrCreateUserRestitution(alertEvent: AlertEventTypeMutable, restitutionId: Int) =
            alertEvent._userRestitutions.getOrPut(key = restitutionId) {
                UserRestitutionImpl()
            }

        private fun updateProfilsAudio(
            alertEvent: AlertEventTypeMutable,
            audioProfileById: Map<Int, ProfileAudioModel>,
            languageService: LanguageService
        ) {
            // Map keys are unique, so each restitution id gets exactly one audio profile from this
            // call, built with the language service.
            audioProfileById.forEach { (userRestitution, profile) ->
                getOrCreateUserRestitution(
                    alertEvent,
                    userRestitution
                )._welraLorProfile = WelraLorProfileImpl(profile, languageService)
            }
        }

        private fun updateProfilsAuthorization(
            alertEvent: AlertEventTypeMutable,
            authorizationProfileById: Map<Int, ProfileAuthorizationModel>
        ) {
            // Authorization profiles are wrapped without the language service.
            authorizationProfileById.forEach { (userRestitution, profile) ->
                getOrCreateUserRestitution(
                    alertEvent,
                    userRestitution
                )._alertAuthorizationProfile = AlertAuthorizationProfileImpl(profile)
            }
        }

        private fun updateProfilsConfirmation(
            alertEvent: AlertEventTypeMutable,
            confirmationProfileById: Map<Int, ProfileConfirmationModel>,
            languageService: LanguageService
        ) {
            // Confirmation profiles take the language service, like the audio and display
            // profiles.
            confirmationProfileById.forEach { (userRestitution, profile) ->
                getOrCreateUserRestitution(
                    alertEvent,
                    userRestitution
                )._alertConfirmationProfile = AlertConfirmationProfileImpl(profile, languageService)
            }
        }

        private fun updateProfilsDisplay(
            alertEvent: AlertEventTypeMutable,
            audioProfileById: Map<Int, ProfileDisplayModel>,
            languageService: LanguageService
        ) {
            // Despite the parameter name, these entries are display models, and each one goes to
            // the restitution's display profile.
            audioProfileById.forEach { (userRestitution, profile) ->
                getOrCreateUserRestitution(
                    alertEvent,
                    userRestitution
                )._alertDisplayProfile = AlertDisplayProfileImpl(profile, languageService)
            }
        }

        private fun updateProfilsMapDisplay(
            alertEvent: AlertEventTypeMutable,
            mapDisplayProfileById: Map<Int, ProfileMapDisplayModel>
        ) {
            mapDisplayProfileById.forEach { (userRestitution, profile) ->
                getOrCreateUserRestitution(
                    alertEvent,
                    userRestitution
                )._alertMapDisplayProfile = AlertMapDisplayProfileImpl(profile)
            }
        }

        private fun updateProfilsExtendedDisplay(
            alertEvent: AlertEventTypeMutable,
            profilExtendedDisplayById: Map<Int, ProfileExtendedDisplayModel>
        ) {
            // Each extended display model is wrapped as is and needs no language service.
            profilExtendedDisplayById.forEach { (userRestitution, profile) ->
                getOrCreateUserRestitution(
                    alertEvent,
                    userRestitution
                )._alertExtendedDisplayProfile = AlertExtendedDisplayProfileImpl(profile)
            }
        }

        private fun updateProfilsForecastDisplay(
            alertEvent: AlertEventTypeMutable,
            forecastDisplayProfileById: Map<Int, ProfileForecastDisplayModel>
        ) {
            // Forecast display models are stored in the ElveRia display profile slot of the
            // restitution.
            forecastDisplayProfileById.forEach { (userRestitution, profile) ->
                getOrCreateUserRestitution(
                    alertEvent,
                    userRestitution
                )._elveRiaDisplayProfile = ElveRiaDisplayProfileImpl(profile)
            }
        }

        private fun updateSpeedLimit(
            alertEvent: AlertEventTypeMutable,
            speedLimitById: Map<Int, ProfileSpeedLimitModel>
        ) {
            // Each speed limit model is wrapped and assigned per restitution id.
            speedLimitById.forEach { (userRestitution, profile) ->
                getOrCreateUserRestitution(
                    alertEvent,
                    userRestitution
                )._alertSpeedLimitProfile = AlertSpeedLimitProfileImpl(profile)
            }
        }

        private fun updateFcd(alertEvent: AlertEventTypeMutable, fcdById: Map<Int, ProfileFcdModel>) {
            // FCD models are wrapped without the language service, and this is the last profile
            // kind fromModel applies.
            fcdById.forEach { (userRestitution, profile) ->
                getOrCreateUserRestitution(
                    alertEvent,
                    userRestitution
                )._alertFcdProfile = AlertFcdProfileImpl(profile)
            }
        }
    }

    /**
     * Each read builds a fresh map, so callers cannot add or remove entries in _userRestitutions
     * through it. The restitution objects inside are the same instances, now typed as the
     * read-only interface.
     */
    override val userRestitutionMap: Map<Int, UserRestitution>
        get() {
            val map = mutableMapOf<Int, UserRestitution>()
            map.putAll(this._userRestitutions)
            return map;
        }

    override val id: Int
        get() = this._id

    /**
     * Returns null for an unknown id, and unlike getOrCreateUserRestitution it never creates an
     * entry.
     */
    override fun getUserRestitution(userRestitutionId: Int): UserRestitution? = this._userRestitutions[userRestitutionId]

    override fun setCountryCode(countryCode: String) {
        // Replaces the stored code. Because _countryCode is a constructor property, the change
        // also affects equals and hashCode.
        this._countryCode = countryCode;
    }
}
