/*
 * Builds a list of alert event types from a V1 alerts profile model, one entry per alert id, by
 * running each present profile section through its factory. Each result is stored per country code
 * on the entry's user restitution at key 0. Entries are created on first sight and then reused, so
 * every section for the same type and subtype merges into one entry. Each step writes its own
 * per-country map, so no step replaces another's result. Within one step, a later model for the
 * same alert and country replaces the earlier one.
 */
package com.fenlerix.libraries.alertingprofile.V1

import com.fenlerix.libraries.alertingprofile.AlertEventType
import com.fenlerix.libraries.alertingprofile.UserRestitution
import com.fenlerix.libraries.alertingprofile.logW
import com.fenlerix.libraries.alertingprofile.V1.factory.ProfileAudioModelFactoryV1
import com.fenlerix.libraries.alertingprofile.V1.factory.ProfileAuthorizationModelFactoryV1
import com.fenlerix.libraries.alertingprofile.V1.factory.ProfileConfirmationModelFactoryV1
import com.fenlerix.libraries.alertingprofile.V1.factory.ProfileDisplayModelFactoryV1
import com.fenlerix.libraries.alertingprofile.V1.factory.ProfileExtendedDisplayModelFactoryV1
import com.fenlerix.libraries.alertingprofile.V1.factory.ProfileFcdModelFactoryV1
import com.fenlerix.libraries.alertingprofile.V1.factory.ProfileForecastDisplayModelFactoryV1
import com.fenlerix.libraries.alertingprofile.V1.factory.ProfileMapDisplayModelFactoryV1
import com.fenlerix.libraries.alertingprofile.V1.factory.ProfileSpeedLimitModelFactoryV1
import com.fenlerix.libraries.alertingprofile.V1.model.AlertsProfilModelV1
import com.fenlerix.libraries.alertingprofile.V1.model.ProfilAuthorizationModelV1
import com.fenlerix.libraries.alertingprofile.V1.model.ProfileAudioModelV1
import com.fenlerix.libraries.alertingprofile.V1.model.ProfileDisplayModelV1
import com.fenlerix.libraries.alertingprofile.V1.model.ProfileMapModelV1
import com.fenlerix.libraries.alertingprofile.facade.WelraLorProfileImpl
import com.fenlerix.libraries.alertingprofile.facade.AlertAuthorizationProfileImpl
import com.fenlerix.libraries.alertingprofile.facade.AlertConfirmationProfileImpl
import com.fenlerix.libraries.alertingprofile.facade.AlertDisplayProfileImpl
import com.fenlerix.libraries.alertingprofile.facade.AlertEventTypeImpl
import com.fenlerix.libraries.alertingprofile.facade.UserRestitutionMutable
import com.fenlerix.libraries.alertingprofile.facade.AlertEventTypeMutable
import com.fenlerix.libraries.alertingprofile.facade.AlertExtendedDisplayProfileImpl
import com.fenlerix.libraries.alertingprofile.facade.AlertFcdProfileImpl
import com.fenlerix.libraries.alertingprofile.facade.ElveRiaDisplayProfileImpl
import com.fenlerix.libraries.alertingprofile.facade.AlertMapDisplayProfileImpl
import com.fenlerix.libraries.alertingprofile.facade.AlertSpeedLimitProfileImpl
import com.fenlerix.libraries.common.service.LanguageService
import com.fenlerix.libraries.common.service.LocaleService

/**
 * Alert profiles converter for versions 1.
 */

internal class AlertEventTypeConverterV1(private val profilsV1: AlertsProfilModelV1,
                                         private val profileAudioModelFactory: ProfileAudioModelFactoryV1,
                                         private val profileDisplayModelFactory: ProfileDisplayModelFactoryV1,
                                         private val profileMapDisplayModelFactory: ProfileMapDisplayModelFactoryV1,
                                         private val profileForecastDisplayModelFactory: ProfileForecastDisplayModelFactoryV1,
                                         private val profileAuthorizationModelFactory: ProfileAuthorizationModelFactoryV1,
                                         private val profileExtendedDisplayModelFactory: ProfileExtendedDisplayModelFactoryV1,
                                         private val profileConfirmationModelFactory: ProfileConfirmationModelFactoryV1,
                                         private val profileSpeedLimitFactory: ProfileSpeedLimitModelFactoryV1,
                                         private val profileFcdModelFactoryV1: ProfileFcdModelFactoryV1,
                                         private val languageService: LanguageService,
                                         private val localeService: LocaleService
) {
    /**
     * Accumulates entries across all steps and is returned as is by convert; it is never cleared,
     * so a second convert call reuses and rewrites the same entries rather than starting fresh.
     */
    private val alertEventTypeList: MutableList<AlertEventTypeMutable> = mutableListOf<AlertEventTypeMutable>()

    /**
     * One authorization profile is built per model and that same instance is shared by all of the
     * model's country codes; a model with no country codes still creates the alert entry but
     * stores nothing.
     */
    private fun convertAuthorization(list: List<ProfilAuthorizationModelV1>) {
        for (model in list) {
            val alertEventTypeImpl = getOrCreateUserRestitution(alertType = model._alert_type, alertSubType = model._alert_stype)
            val profile = AlertAuthorizationProfileImpl(this.profileAuthorizationModelFactory.create(model))
            for (country in model._country_codes) {
                alertEventTypeImpl.alertAuthorizationProfileByCountry[country] = profile
            }
        }
    }

    /**
     * The FCD factory is given nothing from the model, which only supplies the alert and its
     * countries; one fcdModel is made per model but wrapped in a new AlertFcdProfileImpl for each
     * country.
     */
    private fun convertFcdProfile(list: List<ProfileDisplayModelV1>) {
        for (model in list) {
            val alertEventTypeImpl = getOrCreateUserRestitution(alertType = model._alert_type, alertSubType = model._alert_stype)
            val fcdModel = profileFcdModelFactoryV1.create()
            for (country in model._country_codes) {
                alertEventTypeImpl.alertFcdProfileByCountry[country] = AlertFcdProfileImpl(fcdModel)
            }
        }
    }

    /**
     * convert passes the class's own languageService here; the audio profile is built once per
     * model and shared across its countries.
     */
    private fun convertProfilsAudio(list: List<ProfileAudioModelV1>, languageService: LanguageService) {
        for (model in list) {
            val alertEventTypeImpl = getOrCreateUserRestitution(alertType = model._alert_type, alertSubType = model._alert_stype)
            val profile = WelraLorProfileImpl(this.profileAudioModelFactory.create(model), languageService)
            for (country in model._country_codes) {
                alertEventTypeImpl.welraLorProfileByCountry[country] = profile
            }
        }
    }

    /**
     * Built from the display section, but the factory only receives type and subtype, so no other
     * display field reaches the confirmation profile.
     */
    private fun convertProfilsConfirmation(list: List<ProfileDisplayModelV1>) {
        for (model in list) {
            val alertEventTypeImpl = getOrCreateUserRestitution(alertType = model._alert_type, alertSubType = model._alert_stype)
            val profile = AlertConfirmationProfileImpl( profileConfirmationModelFactory.create(model._alert_type, model._alert_stype), languageService)
            for (country in model._country_codes) {
                alertEventTypeImpl.alertConfirmationProfileByCountry[country] = profile
            }
        }
    }

    /**
     * The display profile is built once per model and shared across all of that model's country
     * codes.
     */
    private fun convertProfilsDisplay(list: List<ProfileDisplayModelV1>) {
        for (model in list) {
            val alertEventTypeImpl = getOrCreateUserRestitution(alertType = model._alert_type, alertSubType = model._alert_stype)
            val profile = AlertDisplayProfileImpl(this.profileDisplayModelFactory.create(model), languageService)
            for (country in model._country_codes) {
                alertEventTypeImpl.alertDisplayProfileByCountry[country] = profile
            }
        }
    }

    /**
     * As with confirmation, only type and subtype reach the factory.
     */
    private fun convertProfilsExtendedDisplay(list: List<ProfileDisplayModelV1>) {
        for (model in list) {
            val alertEventTypeImpl = getOrCreateUserRestitution(alertType = model._alert_type, alertSubType = model._alert_stype)
            val profile = AlertExtendedDisplayProfileImpl(this.profileExtendedDisplayModelFactory.create(model._alert_type, model._alert_stype))
            for (country in model._country_codes) {
                alertEventTypeImpl.alertExtendedDisplayProfileByCountry[country] = profile
            }
        }
    }

    private fun convertProfilsForecastDisplay(list: List<ProfileDisplayModelV1>, mapProfileList: List<ProfileMapModelV1>) {
        // Indexes map models by their (type, subtype) pair so each display model finds its partner
        // in one lookup; if two map models share a pair, associateBy keeps the last one. E.g. map
        // models for (5,2) and (5,3) give keys Pair(5,2) and Pair(5,3), and a display model for
        // (5,4) finds nothing.
        val mapProfilMap = mapProfileList.associateBy { Pair(it._alert_type, it._alert_stype) }

        for (model in list) {
            val mapModel = mapProfilMap[Pair(model._alert_type, model._alert_stype)]
            val alertEventTypeImpl = getOrCreateUserRestitution(alertType = model._alert_type, alertSubType = model._alert_stype)
            if (mapModel != null) {
                val profile = ElveRiaDisplayProfileImpl(this.profileForecastDisplayModelFactory.create(model, mapModel))
                for (country in model._country_codes) {
                    alertEventTypeImpl.elveRiaDisplayProfileByCountry[country] = profile
                }
            } else {
                // A display model with no matching map model is skipped with a warning instead of
                // failing the whole conversion; its entry still exists because it was fetched or
                // created just above.
                logW("Warning missing map profile for alert ${model._alert_type} ${model._alert_stype}")
            }
        }
    }

    /**
     * Map profiles come from the map section alone and are shared across each model's countries.
     */
    private fun convertProfilsMapDisplay(list: List<ProfileMapModelV1>) {
        for (model in list) {
            val alertEventTypeImpl = getOrCreateUserRestitution(alertType = model._alert_type, alertSubType = model._alert_stype)
            val profile = AlertMapDisplayProfileImpl(this.profileMapDisplayModelFactory.create(model))
            for (country in model._country_codes) {
                alertEventTypeImpl.alertMapDisplayProfileByCountry[country] = profile
            }
        }
    }

    /**
     * Speed limit profiles are derived from the display section, one shared instance per model.
     */
    private fun convertSpeedLimitProfile(list: List<ProfileDisplayModelV1>){
        for(model in list){
            val alertEventTypeImpl = getOrCreateUserRestitution(alertType = model._alert_type, alertSubType = model._alert_stype)
            val profile = AlertSpeedLimitProfileImpl(profileSpeedLimitFactory.create(model))
            for (country in model._country_codes) {
                alertEventTypeImpl.alertSpeedLimitProfileByCountry[country] = profile
            }
        }
    }

    /**
     * Linear search by the id AlertId.fromV1 returns for the pair. A miss creates an entry whose
     * restitution map holds a single UserRestitutionV1Impl under key 0 and appends it, so later
     * calls with the same pair get that same instance back.
     */
    private fun getOrCreateAlertEventType(alertType: Int, alertSubType: Int): AlertEventType {
        val alertId = AlertId.fromV1(alertType, alertSubType)
        for (alertEventType in alertEventTypeList) {
            if (alertEventType._id == alertId) {
                return alertEventType
            }
        }
        val userRestitution = UserRestitutionV1Impl(localeService = localeService)
        val userRestitutionList: MutableMap<Int, UserRestitutionMutable> = mutableMapOf(0 to userRestitution)
        val alertEventTypeImpl = AlertEventTypeImpl(_id = alertId,
                                                    _userRestitutions = userRestitutionList)
        alertEventTypeList.add(alertEventTypeImpl)
        return alertEventTypeImpl
    }

    private fun getOrCreateUserRestitution(alertType: Int, alertSubType: Int): UserRestitutionV1Impl {
        // The cast relies on getOrCreateAlertEventType putting a UserRestitutionV1Impl under key 0
        // in every entry it creates; every convert step goes through here to reach the per-country
        // maps.
        return getOrCreateAlertEventType(alertType, alertSubType).getUserRestitution(0) as UserRestitutionV1Impl
    }

    /**
     * Each section is optional and a null one skips its steps. profil_display feeds six steps
     * (display, forecast, extended, confirmation, speed limit, FCD); profil_map feeds map display
     * and forecast.
     */
    fun convert(): List<AlertEventType> {
        profilsV1.profil_audio?.run {
            convertProfilsAudio(this, languageService)
        }
        profilsV1.profil_display?.run {
            convertProfilsDisplay(this)
        }
        profilsV1.profil_map?.run {
            convertProfilsMapDisplay(this)
        }
        profilsV1.profil_authorization?.run {
            convertAuthorization(this)
        }

        // Forecast display needs both sections, since each display model is paired with the map
        // model of the same type and subtype; with either section null the step is skipped without
        // any warning.
        if(profilsV1.profil_display != null && profilsV1.profil_map != null) {
            convertProfilsForecastDisplay(profilsV1.profil_display!!, profilsV1.profil_map!!)
        }

        profilsV1.profil_display?.run {
            convertProfilsExtendedDisplay(this)
        }

        profilsV1.profil_display?.run {
            convertProfilsConfirmation(this)
        }

        profilsV1.profil_display?.run {
            convertSpeedLimitProfile(this)
        }

        profilsV1.profil_display?.run {
            convertFcdProfile(this)
        }

        // Returns the internal list itself, typed as read-only, so callers see the same entries
        // the converter keeps.
        return alertEventTypeList
    }

}
