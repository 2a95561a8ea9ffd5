/*
 * Persists the resumable destination as a single serialized string under one settings key, so at
 * most one destination is kept and each save replaces the last. Reads return null both when the
 * key is absent and when the stored string fails to deserialize. Clearing removes the key.
 */
package com.fenlerix.android.controllers.resumeItinerary;

import com.fenlerix.coyote.services.SettingsService;
import com.fenlerix.coyote.services.destination.Destination;

public class SettingsResumableItineraryRepository implements ResumableItineraryRepository {

	private static final String ITINERARY_DESTINATION_PREF_KEY = "currentItineraryDestination";

	private SettingsService settingsService;
	private DestinationSerializer serializer;

	public SettingsResumableItineraryRepository(SettingsService settingsService, DestinationSerializer serializer) {
		this.settingsService = settingsService;
        this.serializer = serializer;
	}

	@Override
	public final Destination getDestination() {
		// The null default is how an absent key is detected before the serializer is called.
		String destinationJsonString = settingsService.getString(ITINERARY_DESTINATION_PREF_KEY, null);

		Destination destination = null;
		if (destinationJsonString != null) {
			destination = this.serializer.deserialize(destinationJsonString);
		}

		return destination;
	}

	@Override
	public final void saveDestination(Destination destination) {
		String destinationJsonString = this.serializer.serialize(destination);
        settingsService.putString(ITINERARY_DESTINATION_PREF_KEY, destinationJsonString);
	}

	@Override
	public final void clearDestination() {
        settingsService.remove(ITINERARY_DESTINATION_PREF_KEY);
	}
}
