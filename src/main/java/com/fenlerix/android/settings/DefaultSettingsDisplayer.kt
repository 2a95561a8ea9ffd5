/*
 * Works out, for each preference group, the keys of settings whose alerting settings group is not
 * enabled. The constructor builds once from the current group list, then rebuilds on every
 * non-empty list that observeGroups emits. buildSettings folds each group's isEnabled into sticky
 * flags. It then gathers the resource key of every setting whose flag is still false, plus the
 * GDPR key when that feature is unavailable. getPreferenceGroups returns whatever map the latest
 * build produced.
 */
package com.fenlerix.android.settings

import android.content.res.Resources
import app.resources4.StringResources
import app.settings.group.SettingsGroupItem
import app.settings.group.SettingsGroupProvider
import com.fenlerix.android.service.featureconfiguration.FeatureCheckerService
import com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup
import log.LogDelegate
import feature.FeatureKey

class DefaultSettingsDisplayer(authorizationProfileRepository: SettingsGroupProvider,
                               resources: Resources,
                               featureCheckerService: FeatureCheckerService): com.fenlerix.android.settings.SettingsGroupProvider {
    /**
     * These flags are only ever set to true and never reset, so a group enabled in any earlier
     * list stays active through every later rebuild.
     */
    private var dangerZoneActive: Boolean = false
    private var fixedRadarActive: Boolean = false
    private var riskZoneActive: Boolean = false
    private var mobileRadarActive: Boolean = false
    private var potentialRiskZoneActive: Boolean = false
    private var veryFrequentRiskZoneActive: Boolean = false
    private var frequentRiskZoneActive: Boolean = false
    private var lessFrequentRiskZoneActive: Boolean = false
    private var trafficActive: Boolean = false
    private var blackspotActive: Boolean = false
    private var vigilanceActive: Boolean = false
    private var movingRiskZoneActive: Boolean = false
    private var movingMobileCameraActive: Boolean = false
    /**
     * Read once at construction, so a later change in feature availability does not change the
     * advanced list.
     */
    private val gdprEnabled = featureCheckerService.isFeatureAvailable(FeatureKey.GDPR)

    /**
     * Replaced as a whole on each build; its keys are the three group names assigned at the end of
     * buildSettings.
     */
    private var settingsByGroup: Map<String,List<String>> = emptyMap()

    init {
        buildSettings(authorizationProfileRepository.getGroups(), resources)
        // The Disposable returned here is not kept. Empty lists are skipped and leave the previous
        // map in place, and errors are only logged.
        authorizationProfileRepository.observeGroups().subscribe( {
            if (it.isNotEmpty()) {
                buildSettings(it, resources)
            }
        }, {
            LogDelegate.logWarning("error while getting AuthorizationProfiles", it)
        })
    }

    private fun buildSettings(authorizationProfile: List<SettingsGroupItem>, resources: Resources) {
        // map is used only for its side effects on the flags; any group value not listed falls to
        // else and changes nothing.
        authorizationProfile.map {
            when (it.settingsGroup) {
                SettingsGroup.BLACK_SPOT -> blackspotActive = blackspotActive || it.isEnabled()
                SettingsGroup.VIGILANCE -> vigilanceActive = vigilanceActive || it.isEnabled()
                SettingsGroup.MOBILE_CAMERA -> mobileRadarActive = mobileRadarActive || it.isEnabled()
                SettingsGroup.DANGER_ZONE ,
                SettingsGroup.DANGER_ZONE_AVERAGE_SPEED -> dangerZoneActive = dangerZoneActive || it.isEnabled()
                // Several groups feed one flag: with FIXED_CAMERA disabled but ZTL enabled,
                // fixedRadarActive still becomes true.
                SettingsGroup.FIXED_CAMERA ,
                SettingsGroup.TUTOR,
                SettingsGroup.ZTL -> fixedRadarActive = fixedRadarActive || it.isEnabled()
                SettingsGroup.RISK_ZONE -> riskZoneActive = riskZoneActive || it.isEnabled()
                SettingsGroup.VERY_FREQUENT_RISK_ZONE -> veryFrequentRiskZoneActive = veryFrequentRiskZoneActive || it.isEnabled()
                SettingsGroup.FREQUENT_RISK_ZONE -> frequentRiskZoneActive = frequentRiskZoneActive || it.isEnabled()
                SettingsGroup.LESS_FREQUENT_RISK_ZONE -> lessFrequentRiskZoneActive = lessFrequentRiskZoneActive || it.isEnabled()
                SettingsGroup.GENERIC_FREQUENT_RISK_ZONE -> potentialRiskZoneActive = potentialRiskZoneActive || it.isEnabled()
                SettingsGroup.MOVING_RISK_ZONE -> movingRiskZoneActive = movingRiskZoneActive || it.isEnabled()
                SettingsGroup.MOVING_MOBILE_CAMERA -> movingMobileCameraActive = movingMobileCameraActive || it.isEnabled()
                SettingsGroup.TRAFFIC -> trafficActive = trafficActive || it.isEnabled()
                else -> false
            }
        }

        // Each list collects the keys of settings whose flag is still false after folding.
        val alerts = mutableListOf<String>()
        val dbVersion = mutableListOf<String>()
        val advanced = mutableListOf<String>()

        if (!this.dangerZoneActive) {
            alerts.add(resources.getString(StringResources.setting_key_alert_danger_zone))
        }

        if (!this.fixedRadarActive) {
            alerts.add(resources.getString(StringResources.setting_key_alert_fixed_radar))
        }

        if (!this.riskZoneActive) {
            alerts.add(resources.getString(StringResources.setting_key_alert_risk_zone))
        }

        if (!this.mobileRadarActive) {
            alerts.add(resources.getString(StringResources.setting_key_alert_mobile_radar))
        }

        if (!this.potentialRiskZoneActive) {
            alerts.add(resources.getString(StringResources.setting_key_alert_potential_risk_zone))
        }

        if (!this.movingRiskZoneActive) {
            alerts.add(resources.getString(StringResources.setting_key_alert_moving_risk_zone))
        }

        if (!this.movingMobileCameraActive) {
            alerts.add(resources.getString(StringResources.setting_key_alert_moving_mobile_camera))
        }

        // The three frequency sound-type keys are listed one by one only when at least one
        // frequency flag is true. For example, if only frequentRiskZoneActive is true, the very
        // frequent and less frequent keys are added. When all three are false, the single frequent
        // mobile radar key is added instead.
        if (this.veryFrequentRiskZoneActive || this.frequentRiskZoneActive || this.lessFrequentRiskZoneActive) {
            if (!this.veryFrequentRiskZoneActive){
                alerts.add(resources.getString(StringResources.setting_key_very_frequent_risk_zone_sound_type))
            }
            if (!this.frequentRiskZoneActive){
                alerts.add(resources.getString(StringResources.setting_key_frequent_risk_zone_sound_type))
            }
            if (!this.lessFrequentRiskZoneActive){
                alerts.add(resources.getString(StringResources.setting_key_less_frequent_risk_zone_sound_type))
            }
        } else {
            alerts.add(resources.getString(StringResources.setting_key_alert_frequent_mobile_radar))
        }

        if (!this.trafficActive) {
            alerts.add(resources.getString(StringResources.setting_key_disturbance_sound_type))
        }

        if (!this.blackspotActive) {
            alerts.add(resources.getString(StringResources.setting_key_blackspot_sound_type))
        }

        // A disabled vigilance group also puts its database version and alert count keys into the
        // technical information list.
        if (!this.vigilanceActive) {
            alerts.add(resources.getString(StringResources.setting_key_alert_vigilance))
            dbVersion.add(resources.getString(StringResources.vigilance_db_version))
            dbVersion.add(resources.getString(StringResources.vigilance_alerts_number))
        }

        // This entry depends only on the feature check, not on any settings group.
        if (!gdprEnabled) {
            advanced.add(resources.getString(StringResources.setting_gdpr))
        }

        // All three keys are always present, even when their lists are empty.
        settingsByGroup = mapOf(
            "setting_alerts" to alerts,
            "settings_technical_information" to dbVersion,
            "setting_advanced" to advanced
        )
    }

    override fun getPreferenceGroups(): Map<String, List<String>> {
        return settingsByGroup
    }
}
