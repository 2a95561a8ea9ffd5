/*
 * Offers to resume an interrupted navigation. While navigation is active, each state change saves
 * the current destination and marks a resume as pending; a normal stop clears the saved
 * destination, while an ERROR state keeps it. After register, if a destination is saved, the
 * controller watches the current activity: entering the configured activity class schedules the
 * question two seconds later, and any activity change before then cancels it. Showing the question
 * stops the activity watch. Yes plans the saved itinerary and clears it; no only clears it.
 */
package com.fenlerix.android.controllers.resumeItinerary;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.fenlerix.controller.Controller;
import com.fenlerix.android.jump.activity.ActivityHelper;
import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService;
import com.fenlerix.coyote.commons.Duration;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.map.NavigationService;
import com.fenlerix.coyote.services.map.NavigationState;
import com.fenlerix.coyote.services.map.NavigationStateListener;
import com.fenlerix.coyote.services.tasks.DelayedTask;
import com.fenlerix.coyote.services.tasks.DelayedTaskService;

public class ResumeItineraryController implements Controller, AndroidApplicationLifecycleService.AndroidApplicationLifecycleServiceListener, NavigationStateListener {

	@Nullable
	private DelayedTask resumeTask;
	private DelayedTaskService delayedTaskService;
	private ResumeItineraryQuestionDisplayer questionDisplayer;
	private NavigationService navigationService;
	private AndroidApplicationLifecycleService lifecycleService;
	private ActivityHelper activityHelper;
	private final Class<? extends Activity> activityClass;
			
	private ResumableItineraryRepository itineraryRepository;

	/**
	 * The flag is in memory only, so an inactive state seen before this run saved anything leaves
	 * a destination stored by an earlier run in place.
	 */
	private boolean resumePending;

	public ResumeItineraryController(NavigationService navigationService, AndroidApplicationLifecycleService lifecycleService, DelayedTaskService delayedTaskService, ResumeItineraryQuestionDisplayer questionDisplayer, ResumableItineraryRepository itineraryRepository, ActivityHelper activityHelper, Class<? extends Activity> activityClassActivityClass) {
		this.navigationService = navigationService;
		this.lifecycleService = lifecycleService;
		this.delayedTaskService = delayedTaskService;
		this.questionDisplayer = questionDisplayer;
        this.itineraryRepository = itineraryRepository;
		this.activityHelper = activityHelper;
		this.activityClass = activityClassActivityClass;
	}

	@Override
	public final void onNavigationStateChanged(NavigationState navigationState) {
		// Save the destination while navigating, forget it when navigation stops without error
		if (navigationState.isNavigationActive()) {
			Destination destination = this.navigationService.getDestination();
			if (destination == null) {
				// got no destination, no resume possible
				return;
			}
			// The destination is saved again on every active state change, so the stored copy
			// follows destination changes.
			this.itineraryRepository.saveDestination(destination);
			this.resumePending = true;
		}
		else if (navigationState != NavigationState.ERROR) { // navigation inactive
			if (this.resumePending) {
				// navigation stopped normally, no need to resume it
				this.itineraryRepository.clearDestination();
				this.resumePending = false;
			}
		}
	}

	public final void register() {
		this.navigationService.addStateListener(this);

		// Only listen to activity changes if a destination is saved
		if (this.itineraryRepository.getDestination() != null) {
            lifecycleService.addListener(this);
		}
	}

	@Override
	public final void onCurrentActivityChanged(@Nullable Activity currentActivity) {
		Class<?> currentActivityClass = (currentActivity == null) ? null : currentActivity.getClass();

		// Cancel current resume if not already executed
		if (this.resumeTask != null) {
			this.resumeTask.cancel();
			this.resumeTask = null;
		}

		// Classes are compared by identity, so a subclass of activityClass does not match.
		if (currentActivityClass == this.activityClass) {
			// Example: entering the activity at 0 s and leaving at 1 s cancels the task, while
			// staying until 2 s runs showResumeQuestion.
			this.resumeTask = this.delayedTaskService.scheduleTask(this::showResumeQuestion, Duration.ofSeconds(2));
		}
	}

	final void showResumeQuestion() {
		// The destination is read again at show time rather than captured when the task was
		// scheduled.
		final Destination showedDestination = this.itineraryRepository.getDestination();
		this.questionDisplayer.displayQuestion(showedDestination, this::resumeSavedItinerary, this::clearSavedItinerary);
        // After removal, later activity changes schedule nothing, so one register call leads to at
        // most one question.
        lifecycleService.removeListener(this);
	}

	final void clearSavedItinerary() {
		this.itineraryRepository.clearDestination();
	}

	final void resumeSavedItinerary() {
		Destination destination = this.itineraryRepository.getDestination();

		// Clearing right after planning means no stale destination is offered again unless
		// navigation saves a new one.
		this.activityHelper.planItinerary(destination, true);
		this.itineraryRepository.clearDestination();
	}

}
