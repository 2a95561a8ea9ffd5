/*
 * Holds at most one pending reroute at a time. It emits each new reroute to subscribers and gives
 * the reroute a timeout. Whichever comes first, timeout, clearReroute or stopReroute, tracks an
 * answer event, calls the listener, cancels the timer and forgets the reroute.
 */
package com.fenlerix.android.automotive.androidauto.data.reroute

import app.attributes.Event
import com.fenlerix.coyote.maps.services.navigation.NavigationService
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import app.concurrent.scheduling.ScheduledTask
import listener.StateListener
import app.concurrent.scheduling.TaskScheduler
import tracking.TrackingService
import analytics.ActionEvent
import analytics.AlternativeItineraryEvent

class RerouteServiceImpl(
        navigationService: NavigationService,
        private val delayedTaskService: TaskScheduler,
        private val trackingService: TrackingService
) : RerouteEventSource {
    /**
     * As PublishSubjects, these emit only to current subscribers, so a reroute that arrives before
     * anyone subscribes is lost.
     */
    private val rerouteAvailableSubject: PublishSubject<StateListener> = PublishSubject.create()
    private val rerouteTimeoutSubject: PublishSubject<Unit> = PublishSubject.create()

    private var currentReroute: StateListener? = null
    private var timeoutTask: ScheduledTask? = null
    init {
        navigationService.addListener {
            this.onReroute(it)
        }
    }

    private fun onReroute(reroute: StateListener) {
        // A newer reroute replaces the older one, so the older timeout is cancelled and can no
        // longer time out the new one.
        timeoutTask?.cancel()
        currentReroute = reroute
        timeoutTask = delayedTaskService.scheduleDelayed(
                Runnable { onTimeout() },
                RerouteTimeouts.getDefaultTimeout()
        )

        trackingService.track(AlternativeItineraryEvent())

        rerouteAvailableSubject.onNext(reroute)
    }

    private fun onTimeout() {
        val timeoutEvent: Event = ActionEvent("alternative_itinerary_display", "navigation", false)
            .addAttribute("answer_type", "time_out") as Event
        timeoutEvent.addAttribute("origin", "android_auto_full")

        trackingService.track(timeoutEvent)

        rerouteTimeoutSubject.onNext(Unit)

        // A timeout calls onToggle(true), while a rejection calls onToggle(false).
        currentReroute?.onToggle(true)
        timeoutTask?.cancel()

        currentReroute = null
    }

    /**
     * If no reroute is pending, the accepted event is still tracked, and the null-safe calls do
     * nothing else.
     */
    override fun clearReroute() {
        val acceptedEvent: Event = ActionEvent("alternative_itinerary_display", "navigation", true)
            .addAttribute("answer_type", "accepted") as Event
        acceptedEvent.addAttribute("origin", "android_auto_full")

        trackingService.track(acceptedEvent)

        currentReroute?.onStart()
        timeoutTask?.cancel()

        currentReroute = null
    }

    override fun stopReroute() {

        val stopEvent: Event = ActionEvent("alternative_itinerary_display", "navigation", false)
            .addAttribute("answer_type", "rejected") as Event
        stopEvent.addAttribute("origin", "android_auto_full")

        trackingService.track(stopEvent)

        currentReroute?.onToggle(false)
        timeoutTask?.cancel()

        currentReroute = null
    }

    override fun getRerouteEvents(): Observable<StateListener> = rerouteAvailableSubject

    override fun getRerouteStatus(): Observable<Unit> = rerouteTimeoutSubject
}
