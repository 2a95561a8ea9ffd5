/*
 * Builds the country-specific list of speeds a user can declare, leaving out the value of the
 * current speed limit. It also forwards speed limit corrections to the alerting API. The list is
 * computed from the country code and the first speed limit emitted by the speed limit service.
 * onResume and dispose open and close a single subscription to the service's speed limit stream.
 */
package com.fenlerix.android.app.speedLimitdeclaration.services

import app.core.AlertingApi
import com.fenlerix.coyote.model.speed.SpeedLimit
import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import com.fenlerix.libraries.geocontent.model.LocationModel
import com.fenlerix.libraries.alerting.model.SpeedLimitCorrectionModel
import country.CountryCodeProvider
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import log.LogDelegate
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService
import kotlin.math.min

class DefaultSpeedLimitDeclarationService(private val countryService: CountryCodeProvider,
                                          private val speedLimitService: SpeedLimitService,
                                          private val libAlertingService: AlertingApi): SpeedLimitDeclarationService {

    init {
        // default speed limit, built but not kept
        SpeedLimit()
    }

    private val speedLimitSubject:  PublishSubject<Boolean> = PublishSubject.create()
    private var subscription: Disposable? = null

    override val declaredSpeedLimits: List<Int>
        get() {
            // Each read blocks the calling thread until observeSpeedLimits emits its first value.
            return filterDeclaredSpeeds(speedLimitService.observeSpeedLimits().blockingFirst())
        }

    companion object {
        /**
         * The lists are in km/h, since they are compared with truncatedKilometersPerHour.
         */
        private val frSpeedLimits =  listOf(10,20,30,40,45,50,60,70,80,90,110,130)
        private val itSpeedLimits =  listOf(10,20,30,40,50,60,70,80,90,100,110,120,130)
        private val beSpeedLimits =  listOf(10,20,30,40,50,60,70,80,90,100,110,120,130)
        private val deSpeedLimits =  listOf(10,20,30,40,45,50,60,70,80,90,100,110,120,130, 140, 255)
        private val esSpeedLimits =  listOf(10,20,30,40,50,60,70,80,90,100,110,120)
        private val defaultSpeedLimits =  listOf(10,20,30,40,45,50,60,70,80,90,100,110,120,130,140)
    }


    init {
        speedLimitService.observeSpeedLimits().blockingFirst()?.let { speedLimit ->
            filterDeclaredSpeeds(speedLimit = speedLimit)
        }
    }

    private fun filterDeclaredSpeeds(speedLimit: SpeedLimit?): List<Int> {
        // Only these exact codes match. Any other code falls back to the default list.
        val speedLimits = when (countryService.countryCode) {
            "FR" -> frSpeedLimits
            "IT" -> itSpeedLimits
            "BE" -> beSpeedLimits
            "DE" -> deSpeedLimits
            "ES" -> esSpeedLimits
            else -> defaultSpeedLimits
        }
        // With no current limit, the full country list is returned.
        speedLimit ?: return speedLimits
        val value = speedLimit.value.truncatedKilometersPerHour
        // For example, in FR with 50.9 km/h truncated to 50, the result has 11 entries without 50.
        // A value of 55 is not in the list, so it removes nothing.
        return speedLimits.filter { it != value }
    }

    override fun notifyNotRequested() {
        speedLimitSubject.onNext(false)
    }

    override fun sendSpeedLimitCorrection(position: DynamicMapPosition, recommendedValue: Int,  speedUnit: Int, isSpeedLimit: Boolean) : Boolean  {
        // The smaller of the two accuracies is used as the single location accuracy. For example,
        // 8 and 12 give 8.
        val accuracy = min(position.latitudeAccuracy, position.longitudeAccuracy)
        val location = LocationModel(position.latitude,
            position.longitude,
            position.heading.toFloat(),
            position.speed.metersPerSecond.toFloat(),
            position.time.millis,
            accuracy)
        val speedLimitCorrectionModel = SpeedLimitCorrectionModel (location,
            recommendedValue,
            speedUnit,
            isSpeedLimit)
            // The result comes directly from the alerting API's validation.
            return libAlertingService.validateSpeedLimitCorrection(speedLimitCorrectionModel);
    }

    override fun dispose() {
        subscription?.dispose()
        // The field is cleared so that the next onResume can subscribe again.
        subscription = null
    }

    override fun onResume() {
        // The subscription is only created while none exists, so repeated resumes do not stack
        // subscriptions.
        if (subscription == null) {
            subscription = speedLimitService.observeSpeedLimits().subscribe(
                { filterDeclaredSpeeds(speedLimit = it) },
                { LogDelegate.debug("Error while getting speedLimit changes") })
        }
    }
}
