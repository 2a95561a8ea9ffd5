/*
 * Converts guidance instructions into car-screen routing info and publishes it on two
 * BehaviorSubjects: one carries the intermediate CoyoteRoutingInfo and the other the built
 * RoutingInfo. onSource builds a CoyoteRoutingInfo from each instruction, keeps it as the last
 * guidance and emits both forms. The junction-image stream updates the last icon and, once
 * guidance exists, re-emits the routing info with the new image. start subscribes to that stream,
 * starts it and registers this listener; stop stops the stream, unregisters and disposes the
 * subscription.
 */
package com.fenlerix.android.automotive.androidauto.data.navigation

import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableString
import androidx.car.app.model.CarIcon
import androidx.car.app.model.CarIconSpan
import androidx.car.app.model.Distance
import androidx.car.app.navigation.model.Maneuver
import androidx.car.app.navigation.model.RoutingInfo
import androidx.car.app.navigation.model.Step
import androidx.core.graphics.drawable.IconCompat
import app.animation4.FloatInterpolator
import app.distance.DistanceUtils
import app.guidance2.TrafficListener
import app.instructions.BitmapRenderer
import app.valtarex.ValtaRexBitmap
import app.valtarex.Startable
import app.measure.Distance2
import com.fenlerix.coyote.maps.here.services.utils.LazyGuidanceInstructionAction
import com.fenlerix.utils.commons.DistanceUnit
import country.CountryCodeProvider
import guidance.DefaultGuidanceInstructionEntity
import guidance.GuidanceInstructionIconDescriptorEntity
import guidance.GuidanceInstructionEntity
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class AndroidAutoGuidanceDisplayerService(
    private val countryService: CountryCodeProvider,
    private val guidanceInfoService: TrafficListener,
    private val valtaRexDisplayer: Startable,
    private val guidanceIconDisplayHelper: BitmapRenderer,
    private val screenService: FloatInterpolator
) : RoutingInfoSource, TrafficListener.SourceListener {

    /**
     * A BehaviorSubject replays the latest RoutingInfo to each new subscriber, so a screen that
     * subscribes late still gets the current step.
     */
    private val routingInfoSubject: BehaviorSubject<RoutingInfo> = BehaviorSubject.create()

    val routingInfoSubject1: BehaviorSubject<RoutingInfo> get() = routingInfoSubject

    override fun getRoutingInfos(): Observable<RoutingInfo> {
        return routingInfoSubject1
    }

    private val guidanceSubject: BehaviorSubject<CoyoteRoutingInfo> = BehaviorSubject.create()
    override fun getRoutingDestinations(): Observable<CoyoteRoutingInfo>{
        return guidanceSubject

    }
    private var subscription: Disposable? = null
    /**
     * Junction image shared by the subscription in start and by buildRoutingInfo; it is null when
     * the latest state carries no image.
     */
    private var lastIcon: Bitmap? = null

    override fun start() {
        subscription = valtaRexDisplayer.observeState().subscribe(
                { valtaRexBitmap: ValtaRexBitmap ->
                    if (valtaRexBitmap.valtaRex != null) {
                        lastIcon = valtaRexBitmap.valtaRex
                        // An image that arrives before any instruction is only stored.
                        if (lastGuidance != null) {
                            routingInfoSubject.onNext(buildRoutingInfo(lastGuidance!!))
                        }
                    } else {
                        // A null image clears the stored icon without re-emitting, so the
                        // published step keeps its old junction image until the next instruction
                        // arrives.
                        lastIcon = null
                    }
                }
        )

        valtaRexDisplayer.start()
        guidanceInfoService.handleSource(this)
    }

    override fun stop() {
        valtaRexDisplayer.stop()
        guidanceInfoService.handleTrafficSource(this)
        // The field is not cleared; a later start overwrites it with a new subscription.
        subscription?.dispose()
    }

    private var lastGuidance: CoyoteRoutingInfo? = null
    /**
     * The maneuver type comes from iconToManeuverMap, and the road name must not be null. The
     * distance is rounded and expressed in the unit that DistanceUtils picks for the country code,
     * using a one-kilometre threshold.
     */
    private fun buildRoutingInfo(guidance: CoyoteRoutingInfo): RoutingInfo {
        val builder = RoutingInfo.Builder()
        val mapEntity = guidance.entity
        // getValue uses the map's default, so an icon with no entry becomes TYPE_UNKNOWN instead
        // of throwing.
        val maneuver = Maneuver.Builder(iconToManeuverMap.getValue(mapEntity.icon))
        maneuver.setIcon(CarIcon.Builder(IconCompat.createWithBitmap(guidance.icon)).build())
        val step =
            Step.Builder(guidance.maneuverText)
                .setRoad(guidance.roadName!!)
                .setManeuver(maneuver.build())
        val distance = guidance.distanceToManeuver
        val units: DistanceUnit =
            DistanceUtils.unitForThreshold(distance, Distance2.fromKilometers(1), countryService.getCountryCode())
        val androidXDistance: DistanceDisplay = when(units) {
            DistanceUnit.KILOMETERS -> {
                DistanceDisplay(DistanceUtils.roundToStep(distance).kilometers.toDouble(), Distance.UNIT_KILOMETERS)
            }
            DistanceUnit.METERS -> {
                DistanceDisplay(DistanceUtils.roundToStep(distance).meters.toDouble(), Distance.UNIT_METERS)
            }
            DistanceUnit.YARD -> {
                DistanceDisplay(DistanceUtils.roundToStep(distance).totalMeters.toDouble(), Distance.UNIT_YARDS)
            }
            DistanceUnit.MILES -> {
                DistanceDisplay(DistanceUtils.roundToStep(distance).miles.toDouble(), Distance.UNIT_MILES)
            }
            else -> {
                DistanceDisplay(DistanceUtils.roundToStep(distance).meters.toDouble(), Distance.UNIT_METERS)
            }
        }

        builder.setCurrentStep(step.build(), Distance.create(androidXDistance.displayDistance, androidXDistance.displayUnit))
        // The junction image is attached only once one has been received.
        lastIcon?.let {
            builder.setJunctionImage(CarIcon.Builder(IconCompat.createWithBitmap(it)).build())
        }

        return builder.build()
    }

    override fun onSource(guidanceInstructionEntity: GuidanceInstructionEntity?) {
        guidanceInstructionEntity ?: return
        // Only DefaultGuidanceInstructionEntity instances are accepted; any other subtype fails at
        // this cast, and so does an instruction below that is not a LazyGuidanceInstructionAction.
        val mapEntity = guidanceInstructionEntity as DefaultGuidanceInstructionEntity
        val guidanceIconDescriptor: GuidanceInstructionIconDescriptorEntity = mapEntity.iconDescriptor

        val icon: Bitmap = guidanceIconDisplayHelper.render(instructions.GuidanceInstruction(guidanceIconDescriptor.icon, guidanceIconDescriptor.angle, guidanceIconDescriptor.exitNumber))

        val internalInstruction = (mapEntity.instruction as LazyGuidanceInstructionAction)
        // With a road image, the text gets two leading spaces and a CarIconSpan covers the first
        // one. The image therefore takes that character's place, and the second space separates it
        // from the text.
        val instructions: CharSequence = if(internalInstruction.hasNextRoadImage()){
            val ssb = SpannableString ( "  ${internalInstruction.displayText}" )
            val roadIcon = internalInstruction.getNextRoadBitmap(screenService.interpolate(160f).toInt(), screenService.interpolate(100f).toInt())
            ssb.setSpan(CarIconSpan.create(CarIcon.Builder(IconCompat.createWithBitmap(roadIcon!!)).build()), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb
        } else {
            // Otherwise a road number is put in front: "A6" and "Exit" give "A6 - Exit". With no
            // road number, only the display text is shown.
            if(internalInstruction.nextRoadNumber.isNotEmpty()) {
                "${internalInstruction.nextRoadNumber} - ${internalInstruction.displayText}" }
            else {
                internalInstruction.displayText
            }
        }
        val destinationText: String = internalInstruction.getSignText()
        val distance: Distance2 = mapEntity.distance
        // Stored before building, so later junction images can rebuild the routing info from it.
        lastGuidance = CoyoteRoutingInfo(instructions, destinationText, distance, icon, guidanceIconDescriptor)
        val routingInfo: RoutingInfo? = lastGuidance?.let { buildRoutingInfo(it) }
        // The destination form is emitted before the routing info.
        guidanceSubject.onNext(lastGuidance!!)
        routingInfoSubject.onNext(routingInfo!!)
    }

}
