package com.fenlerix.android.controllers.resumeItinerary;

import com.fenlerix.coyote.services.destination.Destination;

/**
 * Stores the one destination the resume question is about; getDestination may return null.
 */
public interface ResumableItineraryRepository {

	/**
	 * @return Saved destination or null.
	 */
	Destination getDestination();

	void saveDestination(Destination destination);

	/**
	 * Delete saved destination if exists.
	 */
	void clearDestination();
}
