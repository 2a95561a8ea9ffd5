/*
 * Holds the itinerary offered by the latest navigation event and runs a ten-second countdown that
 * rejects it as a timeout. acceptItinerary and rejectItinerary each record a tracking event,
 * answer the pending itinerary, clear it, notify the bound property and cancel the countdown.
 * startListening registers for navigation events, and stopListening removes that registration.
 */
package app.navigation.itinerary;

import androidx.databinding.BaseObservable;

import com.fenlerix.coyote.maps.services.navigation.NavigationService;

import listener.StateListener;

import app.attributes.NamedAttributes;

import tracking.TrackingService;

import analytics.ActionEvent;

import app.concurrent.scheduling.Cancellable;
import app.concurrent.scheduling.TaskScheduler;

import app.measure.Duration2;

/**
 * View model of the panel asking the user to accept or reject a new itinerary,
 * upon request from the Navigation Service. It is in particular in charge of tracking user decision,
 * and handling the timeout to automatically answer if the user is not responding in a limited time.
 */
public final class AlternativeItineraryViewModel extends BaseObservable implements NavigationService.NavigationListener {

    static  final Duration2 TIMEOUT = Duration2.ofSeconds(10L);

    public static final int STATE_IDLE = 0;

    private NavigationService navigationService;
    private TaskScheduler scheduler;
    private TrackingService eventTracker;
    /**
     * Null when nothing awaits an answer; hasPendingItinerary and getRemainingTime read it, and
     * both answer methods clear it.
     */
    private StateListener pendingItinerary;
    /**
     * Handle to the countdown from the latest event; replaced on each event and never reset to
     * null.
     */
    private Cancellable timeoutTask;

    public AlternativeItineraryViewModel(NavigationService navService,
                                         TaskScheduler scheduler,
                                         TrackingService eventTracker) {
        this.navigationService = navService;
        this.scheduler = scheduler;
        this.eventTracker = eventTracker;
    }

    @Override
    public final void onNavigationEvent( StateListener navState) {
        // A newer event replaces an unanswered itinerary without calling onStart or onToggle on
        // the old one.
        this.pendingItinerary = navState;
        this.notifyPropertyChanged(179);
        // without an answer in time, the itinerary is rejected as a timeout
        if (this.timeoutTask != null) {
            this.timeoutTask.cancel();
        }
        // The scheduled call is rejectItinerary(true), which itself cancels this task, so a
        // timeout answers the itinerary with answer_type time_out.
        this.timeoutTask = this.scheduler.scheduleRepeating(() -> rejectItinerary(true),
                TIMEOUT);
    }

    /**
     * Needs at least one prior onNavigationEvent, because timeoutTask is cancelled at the end
     * without a null check; with no pending itinerary it still tracks the answer.
     */
    public final void acceptItinerary() {
        TrackingService tracker = this.eventTracker;
        ActionEvent event = new ActionEvent("alternative_itinerary", "navigation", true);
        NamedAttributes attributes = (NamedAttributes) event.addAttribute("answer_type", "accepted");
        attributes.addAttribute("origin", "mobile");
        tracker.track(attributes);
        StateListener itinerary = this.pendingItinerary;
        if (itinerary != null) {

            itinerary.onStart();
        }

        this.pendingItinerary = null;
        // Notified after clearing, so views reading hasPendingItinerary see false.
        this.notifyPropertyChanged(179);
        this.timeoutTask.cancel();
    }

    public final void rejectItinerary(boolean isTimeout) {
        TrackingService tracker = this.eventTracker;
        ActionEvent event = new ActionEvent("alternative_itinerary", "navigation", false);
        // isTimeout true records answer_type time_out and false records rejected; the same flag is
        // passed to onToggle.
        NamedAttributes attributes = (NamedAttributes) event.addAttribute("answer_type", isTimeout ? "time_out" : "rejected");
        attributes.addAttribute("origin", "mobile");
        tracker.track(attributes);
        StateListener itinerary = this.pendingItinerary;
        if (itinerary != null) {
            itinerary.onToggle(isTimeout);
        }

        this.pendingItinerary = (StateListener)null;
        this.notifyPropertyChanged(179);
        this.timeoutTask.cancel();
    }

    public final Duration2 getRemainingTime() {
        StateListener itinerary = this.pendingItinerary;

        // Delegates to the pending itinerary's state, and gives Duration2.ZERO when none is
        // pending.
        Duration2 duration = itinerary != null ? itinerary.getState() : Duration2.ZERO;

        return duration;
    }

    public final boolean hasPendingItinerary() {
        return this.pendingItinerary != null;
    }

    public final void startListening() {
        // Registers this instance for navigation events; stopListening unregisters the same
        // instance.
        this.navigationService.addListener((NavigationService.NavigationListener)this);
    }

    public final void stopListening() {
        this.navigationService.removeListener((NavigationService.NavigationListener)this);
    }
}
