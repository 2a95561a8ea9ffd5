/*
 * Builds detection alert filters from two profile sources and hands them to the alerting service.
 * The constructor joins display profiles with settings groups by alert type through combineLatest
 * and caches the joined list. Each new list, and each signal from the group settings, recomputes
 * the filters from that cache. The recomputation groups profiles by alert type and keeps the
 * restitution ids whose group has sound type 0 or whose panel is not displayed.
 */
package com.fenlerix.android.controllers.alerting

import app.core.AlertingApi
import app.settings.group.SettingsGroupItem
import app.settings.group.SettingsGroupProvider
import com.fenlerix.android.alert.AlertGroupSettings
import com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup
import com.fenlerix.libraries.alerting.model.AlertFilter
import com.fenlerix.controller.Controller
import app.alerts.profile.AlertProfileDisplay
import app.alerts.profile.AlertProfileRepository
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import schedulers.BackgroundExecutor

class AlertEventFilterController(
    private val libAlertingService: AlertingApi,
    private val alertGroupSettings: AlertGroupSettings,
    alertDisplayProfileRepository: AlertProfileRepository,
    private val alertAuthorizationProfileRepository: SettingsGroupProvider
) : Controller {
    /**
     * A display profile paired with the settings group item whose id equals its alertType.
     */
    private data class MergedProfile(
        val alertEventTypeId: Int,
        val userRestitutionId: Int,
        val settingsGroup: SettingsGroup,
        val shouldDisplayPanel: Boolean
    )
    /**
     * Starts empty, so a settings change before the first combined emission sends an empty filter
     * list.
     */
    private var mergedProfiles: List<MergedProfile> = listOf()

    init {
        // Refresh the alert filter when the alert group settings change
        alertGroupSettings.getChangeSubject()
            .subscribe { onAlertGroupSettingsChanged() }

        // Trigger alert filter on profiles source change
        Observable.combineLatest(
            alertDisplayProfileRepository.getAlertProfiles(),
            alertAuthorizationProfileRepository.observeGroups(),
            BiFunction { displayProfiles: List<AlertProfileDisplay>,
                            authorizationProfiles: List<SettingsGroupItem> ->
                val authProfileById = authorizationProfiles.associateBy { it.id }
                // A display profile with no settings group item under its alertType is dropped;
                // for duplicate item ids, associateBy keeps the last one.
                displayProfiles.mapNotNull { displayProfile ->
                    authProfileById[displayProfile.alertType]?.let { authProfile ->
                        MergedProfile(
                            alertEventTypeId = displayProfile.alertType,
                            userRestitutionId = displayProfile.userRestitutionId,
                            settingsGroup = authProfile.settingsGroup,
                            shouldDisplayPanel = displayProfile.shouldDisplayPanel()
                        )
                    }
                }
            }
        )
            .observeOn(BackgroundExecutor.scheduler())
            .subscribe { onMergedProfilesUpdated(it) }
    }

    private fun onMergedProfilesUpdated(profiles: List<MergedProfile>) {
        this.mergedProfiles = profiles
        refreshDetectionFilters()
    }

    private fun refreshDetectionFilters() {
        mergedProfiles
            // Group profile by alertTypeId
            .groupBy { it.alertEventTypeId }
            .mapNotNull { (alertTypeId, profiles) ->
                // Keep profiles whose sound type is 0 or whose panel is not displayed
                val filteredProfiles = profiles.filter {
                    val soundType = alertGroupSettings.getSoundType(it.settingsGroup)
                    // For example, a shown panel in a group with sound type 2 is excluded, while
                    // the same profile with sound type 0 is kept.
                    soundType == 0 || !it.shouldDisplayPanel
                }
                // A type with no kept profile gets no AlertFilter, so only types with at least one
                // id reach the service.
                if (filteredProfiles.isNotEmpty()) {
                    AlertFilter(alertTypeId, ArrayList(filteredProfiles.map { it.userRestitutionId }))
                } else {
                    null
                }
            }
            .let { libAlertingService.setDetectionAlertEventFilter(it) }
    }

    private fun onAlertGroupSettingsChanged() {
        // Reuses the cached list, so new sound types take effect without waiting for either
        // profile source.
        refreshDetectionFilters()
    }
}
