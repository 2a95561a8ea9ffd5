/*
 * Saves the destination while navigation runs and, when start finds one stored, offers to resume
 * it. Leaving navigation for a state other than ERROR clears the stored destination. Two seconds
 * after the main activity appears, the question is shown once, because showResumeQuestion stops
 * listening to lifecycle events. Yes starts navigation to the stored destination, and both answers
 * clear it.
 */
package com.fenlerix.coyote.maps.controllers.resumeitinerary;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService;
import com.fenlerix.controller.Controller;
import com.fenlerix.coyote.maps.app.NavigationScreenService;
import com.fenlerix.coyote.maps.services.navigation.NavigationService;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import app.navigation.events.NavigationStateListener;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTask;
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService;
import com.fenlerix.utils.commons.Duration;

public class ResumeItineraryController implements Controller, NavigationStateListener, AndroidApplicationLifecycleService.AndroidApplicationLifecycleServiceListener {
    private final NavigationService navigationService;
    private final AndroidApplicationLifecycleService lifecycleService;
    private final DelayedTaskService delayedTaskService;
    private final ResumeItineraryQuestionDisplayer questionDisplayer;
    private final ResumableItineraryRepository itineraryRepository;
    private final NavigationScreenService navigationScreenService;
    private final MainClassDispatcher mainClassDispatcher;
    /**
     * Kept so that the next activity change can cancel a scheduled question before it fires.
     */
    private DelayedTask pendingTask;
    /**
     * Set only after a destination has been saved here. A destination stored by an earlier run is
     * therefore not cleared by inactive states that arrive before navigation becomes active.
     */
    private boolean resumeOffered;

    public ResumeItineraryController(NavigationService navigationService, AndroidApplicationLifecycleService lifecycleService, DelayedTaskService delayedTaskService, ResumeItineraryQuestionDisplayer questionDisplayer, ResumableItineraryRepository itineraryRepository, NavigationScreenService navigationScreenService, MainClassDispatcher mainClassDispatcher) {
        this.navigationService = navigationService;
        this.lifecycleService = lifecycleService;
        this.delayedTaskService = delayedTaskService;
        this.questionDisplayer = questionDisplayer;
        this.itineraryRepository = itineraryRepository;
        this.navigationScreenService = navigationScreenService;
        this.mainClassDispatcher = mainClassDispatcher;
    }

    void showResumeQuestion() {
        Destination destination = itineraryRepository.loadDestination();
        // Unregistering comes before the null check, so the question is tried at most once per
        // start, even if the destination was cleared during the delay.
        lifecycleService.removeListener(this);
        if (destination == null) {
            return;
        }
        questionDisplayer.displayQuestion(destination,
                this::resumeItinerary,
                this::discardItinerary
        );
    }

    void discardItinerary() {
        itineraryRepository.clearDestination();
    }

    void resumeItinerary() {
        // The destination is loaded again instead of being taken from the question. If it was
        // cleared while the dialog was open, nothing starts.
        Destination destination = itineraryRepository.loadDestination();
        if (destination != null) {
            navigationScreenService.startNavigation(destination, false);
        }
        // Cleared whether or not navigation started; the active state that follows saves the
        // destination again.
        itineraryRepository.clearDestination();
    }

    // AndroidApplicationLifecycleServiceListener

    @Override
    public void onActivityChanged(@Nullable Activity activity) {
        // A null activity gives a null class, which matches below only if the dispatcher returns
        // null. The comparison is by identity, so a subclass of the main activity does not match.
        Class<?> currentActivityClass = activity == null ? null : activity.getClass();

        // Every activity change cancels the pending question. So it appears only if no further
        // change arrives within two seconds of the main activity being shown.
        if (pendingTask != null) {
            pendingTask.cancel();
            pendingTask = null;
        }
        // Offer resume only when the main activity is shown
        if (currentActivityClass == mainClassDispatcher.getMainActivityClass()) {
            pendingTask = delayedTaskService.schedule(this::showResumeQuestion, Duration.ofSeconds(2L));
        }
    }

    // NavigationStateListener

    @Override
    public void onNavigationStateChanged(NavigationState state) {
        // Each state change while navigation is active saves the current destination again, so the
        // stored one follows a change of destination.
        if (state.isNavigationActive()) {
            Destination destination = navigationService.getDestination();
            if (destination != null) {
                itineraryRepository.saveDestination(destination);
                resumeOffered = true;
            }
        } else if (state != NavigationState.ERROR && resumeOffered) {
            itineraryRepository.clearDestination();
            resumeOffered = false;
        }
    }

    public void start() {
        navigationService.addRouteListener(this);
        // Without a stored destination at start, no question is scheduled during this run, even if
        // a destination is saved later.
        if (itineraryRepository.loadDestination() != null) {
            lifecycleService.addListenerWithDelivery(this, true);
        }
    }
}
