/*
 * Presents a reroute offered by the navigation service and records the driver's answer. While
 * registered through startListening, each onReroute stores the reroute, notifies the view and
 * schedules a timeout task REROUTE_TIMEOUT later, cancelling any earlier one. accept starts the
 * reroute and reject passes isTimeElapsed to setEnabled; both track an answer event, clear the
 * stored reroute, notify the view and cancel the timeout task.
 */
package com.fenlerix.android.mobile.viewmodels.reroute;

import androidx.annotation.VisibleForTesting;
import androidx.car.app.RerouteTimeoutCallback;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.coyote.maps.services.navigation.NavigationService;
import com.fenlerix.coyote.maps.services.reroute.Reroute;
import com.fenlerix.coyote.model.tracking.TrackEventHelper;
import com.fenlerix.coyote.services.tracking.TrackingService;
import com.fenlerix.coyote.services.tracking.models.ActionResultTrackEvent;
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTask;
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService;
import com.fenlerix.utils.commons.Duration;

public class ReroutePanelViewModel extends BaseObservable implements NavigationService.NavigationListener {

    public static final int INITIAL_STATE = 0;
    @VisibleForTesting
    static final Duration REROUTE_TIMEOUT = Duration.ofSeconds(10L);

    private Reroute reroute;
    private NavigationService navigationService;
    private DelayedTask timeoutTask;
    private DelayedTaskService delayedTaskService;
    private TrackingService trackingService;

    public ReroutePanelViewModel(NavigationService navigationService, DelayedTaskService delayedTaskService, TrackingService trackingService) {
        this.navigationService = navigationService;
        this.delayedTaskService = delayedTaskService;
        this.trackingService = trackingService;
    }

    @SuppressWarnings("unused")
    @Bindable
    public Duration getRemainingTime() {
        // Returns ZERO when there is no reroute, so bound views always get a non-null duration.
        return reroute == null ? Duration.ZERO : reroute.getDelay();
    }

    public void accept() {
        TrackEventHelper trackEvent = (TrackEventHelper) new ActionResultTrackEvent("alternative_itinerary", "navigation", true)
                .addAttribute("answer_type", "accepted");
        trackEvent.addAttribute("origin", "mobile");
        trackingService.track(trackEvent);
        if (reroute != null) {
            reroute.start();
        }
        reroute = null;
        notifyPropertyChanged(183);
        // timeoutTask is only assigned in onReroute, so accept and reject expect an onReroute call
        // before them.
        timeoutTask.cancel();
    }

    @SuppressWarnings("unused")
    public boolean hasReroute() {
        return reroute != null;
    }

    public void reject(boolean isTimeElapsed) {
        TrackEventHelper trackEvent = (TrackEventHelper) new ActionResultTrackEvent("alternative_itinerary", "navigation", false)
                .addAttribute("answer_type", isTimeElapsed ? "time_out" : "rejected");
        trackEvent.addAttribute("origin", "mobile");
        trackingService.track(trackEvent);
        if (reroute != null) {
            reroute.setEnabled(isTimeElapsed);
        }
        reroute = null;
        notifyPropertyChanged(183);
        timeoutTask.cancel();
    }

    // Lifecycle.

    public void startListening() {
        navigationService.addNavigationListener(this);
    }

    public void stopListening() {
        // Pairs with startListening; after this, onReroute is no longer called for new reroutes.
        navigationService.removeNavigationListener(this);
    }

    // Events.

    @Override
    public void onReroute(Reroute reroute) {
        this.reroute = reroute;
        notifyPropertyChanged(183);
        // Cancelling the pending task gives a newer reroute the full timeout instead of letting
        // the earlier timer fire on it.
        if (timeoutTask != null) {
            timeoutTask.cancel();
        }
        timeoutTask = delayedTaskService.schedule(new RerouteTimeoutCallback(this), REROUTE_TIMEOUT);
    }

}
