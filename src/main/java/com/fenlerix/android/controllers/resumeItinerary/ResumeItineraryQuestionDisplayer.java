package com.fenlerix.android.controllers.resumeItinerary;

import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.utils.VoidAction;

/**
 * The controller passes resume as yesAction and discard as noAction.
 */
public interface ResumeItineraryQuestionDisplayer {

	/**
	 * Display a dialog that lets the user decide whether the saved itinerary has to be resumed.
	 */
	void displayQuestion(Destination showedDestination, VoidAction yesAction, VoidAction noAction);
}
