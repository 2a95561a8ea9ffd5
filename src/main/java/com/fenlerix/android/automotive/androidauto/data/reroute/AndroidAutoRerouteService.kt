/*
 * Passes reroutes from the navigation service on to Rx observers and keeps at most one pending
 * reroute together with its timeout task. A new reroute replaces the pending one, restarts the
 * timer from `getTimeout` and is emitted on the reroute stream. Acceptance, rejection or the timer
 * firing then tracks the answer and clears that state, and only the timer emits on the dismissal
 * stream.
 */
package com.fenlerix.android.automotive.androidauto.data.reroute

import com.fenlerix.coyote.maps.services.navigation.NavigationService
import com.fenlerix.coyote.maps.services.reroute.Reroute
import com.fenlerix.coyote.model.tracking.TrackEventHelper
import com.fenlerix.coyote.services.tracking.TrackingService
import com.fenlerix.coyote.services.tracking.models.ActionResultTrackEvent
import com.fenlerix.coyote.services.tracking.models.NotificationTrackEvent
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTask
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Exposes the reroutes proposed by the navigation, dismisses them after a timeout
 * and tracks the answer given to each of them.
 */
class AndroidAutoRerouteService(navigationService: NavigationService,
                                private val delayedTaskService: DelayedTaskService,
                                private val trackingService: TrackingService) :RerouteService {
    /**
     * `PublishSubject` replays nothing, so a reroute or dismissal emitted before a subscriber
     * attaches is never delivered to that subscriber.
     */
    private val rerouteSubject = PublishSubject.create<Reroute>()
    private val dismissSubject = PublishSubject.create<Unit>()

    /**
     * This is null when no reroute awaits an answer; accept and reject then still send their
     * tracking event but touch no reroute.
     */
    private var currentReroute: Reroute? = null
    private var timeoutTask: DelayedTask? = null

    init {
        // The listener is registered in the constructor, so reroutes are received from the moment
        // the service exists.
        navigationService.addRerouteListener { onRerouteReceived(it) }
    }

    private fun onRerouteReceived(reroute : Reroute) {
        // The earlier timer is cancelled first so that a stale timeout cannot dismiss the newly
        // received reroute.
        timeoutTask?.cancel()
        currentReroute = reroute
        timeoutTask = delayedTaskService.schedule({ onTimeout() }, getTimeout())
        trackingService.track(NotificationTrackEvent("alternative_itinerary", "navigation", "android_auto_full"))
        rerouteSubject.onNext(reroute)
    }

    private fun onTimeout() {
        trackingService.track(
            (ActionResultTrackEvent("alternative_itinerary_display", "navigation", false)
                .addAttribute("answer_type", "time_out") as TrackEventHelper)
                .apply { addAttribute("origin", "android_auto_full") }
        )
        // Observers learn of the dismissal before the pending reroute is finished and cleared.
        dismissSubject.onNext(Unit)

        finishReroute(true)
    }

    private fun finishReroute(startNavigation: Boolean) {
        // The flag is written to the reroute's `isEnabled`: true after a timeout, false after a
        // rejection.
        currentReroute?.isEnabled = startNavigation
        timeoutTask?.cancel()
        currentReroute = null
    }

    override fun acceptReroute() {
        trackingService.track(
            (ActionResultTrackEvent("alternative_itinerary_display", "navigation", true)
                .addAttribute("answer_type","accepted") as TrackEventHelper)
                .apply { addAttribute("origin", "android_auto_full") }
        )
        // Acceptance calls `start()` on the reroute rather than setting `isEnabled`, then clears
        // the same state that `finishReroute` clears.
        currentReroute?.start()
        timeoutTask?.cancel()
        currentReroute = null
    }

    override fun rejectReroute() {
        trackingService.track(
            (ActionResultTrackEvent("alternative_itinerary_display", "navigation", false)
                .addAttribute("answer_type","rejected") as TrackEventHelper)
                .apply { addAttribute("origin", "android_auto_full") }
        )
        finishReroute(false)
    }

    override fun observeReroutes(): Observable<Reroute> {
        return rerouteSubject
    }

    override fun observeDismissals(): Observable<Unit> {
        return dismissSubject
    }

}
