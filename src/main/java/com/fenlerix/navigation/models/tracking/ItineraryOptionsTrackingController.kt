/*
 * Reports the user's route restriction settings to the tracking service, once at construction and
 * again whenever one of the three settings changes. The dirt road, highway and toll settings hold
 * "avoid" flags. They are negated into the "allowed" flags of a RouteAvoidOptions value. The three
 * change subscriptions share that value through one captured local variable. Each report sends
 * describeRestrictions() of the current value, wrapped in an ItineraryOptionSetting property.
 */
package com.fenlerix.navigation.models.tracking

import analytics.ItineraryOptionSetting
import app.routeoptions.describeRestrictions
import app.routeoptions.RouteAvoidOptions
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.controller.Controller
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import log.LogDelegate
import tracking.TrackingService

/**
 * Controller tracking route restriction options and setting updates.
 */
class ItineraryOptionsTrackingController(settingsConfiguration: SettingsRepositories, trackingService: TrackingService) : Controller {
    /**
     * All work happens at construction, so creating the controller both subscribes to the settings
     * and sends the first report.
     */
    init {
        val mapSettings = settingsConfiguration.mapSettingsRepository.settings

        val dirtRoadSetting = mapSettings.avoidDirtRoad
        val highwaySetting = mapSettings.avoidHighway
        val tollRoadSetting = mapSettings.avoidToll

        // The settings hold "avoid" flags; RouteAvoidOptions takes "allowed" flags.
        val dirtRoadEnabledAtStart = !dirtRoadSetting.coerce(false)
        val highwaysEnabledAtStart = !highwaySetting.coerce(false)
        val tollRoadsEnabledAtStart = !tollRoadSetting.coerce(false)

        // This variable is captured by all three subscribers and reassigned on every change, so
        // each update builds on the previous ones. For example, if all three start allowed, a
        // highway emission of true makes highways disallowed, and a later toll emission of true
        // keeps highways disallowed while disallowing tolls.
        var routeAvoidOptions = RouteAvoidOptions(dirtRoadEnabledAtStart, highwaysEnabledAtStart, tollRoadsEnabledAtStart)

        // Only the dirt road flag is replaced by the emitted value. The other two come from
        // routeAvoidOptions, which holds the latest value of each option.
        val dirtRoadUpdate = dirtRoadSetting.observeChanges()
            .subscribe(
                Consumer {
                    // The emitted value is an avoid flag, so true here means dirt roads are no
                    // longer allowed.
                    val updatedOptions = routeAvoidOptions.withDirtRoadAllowed(!it)
                    routeAvoidOptions = updatedOptions
                    val restrictions = updatedOptions.describeRestrictions()
                    trackingService.trackProperty(ItineraryOptionSetting(restrictions))
                },
                Consumer {
                    // Errors are only logged. Under the RxJava contract an error ends this
                    // subscription, so later dirt road changes are not tracked.
                    LogDelegate.debug("An error occurred while retrieving change for dirt_road setting $it")
                }
            )

        val highwayUpdate = highwaySetting.observeChanges()
            .subscribe(
                Consumer {
                    // Same pattern as the dirt road subscriber, with the emitted avoid flag
                    // negated into the highway allowed flag.
                    val updatedOptions = routeAvoidOptions.withHighwayAllowed(!it)
                    routeAvoidOptions = updatedOptions
                    val restrictions = updatedOptions.describeRestrictions()
                    trackingService.trackProperty(ItineraryOptionSetting(restrictions))
                },
                Consumer {
                    LogDelegate.debug("An error occurred while retrieving change for highway setting $it")
                }
            )

        val tollRoadsUpdate = tollRoadSetting.observeChanges()
            .subscribe(
                Consumer {
                    // Same pattern again, for the toll flag.
                    val updatedOptions = routeAvoidOptions.withTollRoadAllowed(!it)
                    routeAvoidOptions = updatedOptions
                    val restrictions = updatedOptions.describeRestrictions()
                    trackingService.trackProperty(ItineraryOptionSetting(restrictions))
                },
                Consumer {
                    LogDelegate.debug("An error occurred while retrieving change for toll setting $it")
                }
            )

        CompositeDisposable(dirtRoadUpdate, highwayUpdate, tollRoadsUpdate)

        // The initial report reads the shared variable after the subscriptions are set up, so it
        // includes any change a subscriber has already applied.
        val restrictions = routeAvoidOptions.describeRestrictions()
        trackingService.trackProperty(ItineraryOptionSetting(restrictions))
    }


}
